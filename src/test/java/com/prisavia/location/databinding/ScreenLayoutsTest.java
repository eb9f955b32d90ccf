package com.prisavia.location.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.findlocation.assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * Issue 6: every Activity and Fragment layout inflates through its binding's static inflate (for data-binding
 * layouts that goes through the data-binding mapper), every view the binding binds or looks up is there, and
 * the bindings run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenLayoutsTest {

    private static final List<Function<LayoutInflater, ViewBinding>> SCREENS = Arrays.asList(
            ActivityAboutBinding::inflate, ActivityAccountManageBinding::inflate, ActivityAddFriendBinding::inflate,
            ActivityBrowserBinding::inflate, ActivityCodeLoginBinding::inflate, ActivityCustomerServiceBinding::inflate,
            ActivityDealMessageBinding::inflate, ActivityFriendsSettingBinding::inflate, ActivityMainBinding::inflate,
            ActivityMemberBinding::inflate, ActivityMessageBinding::inflate, ActivityPermissionSettingBinding::inflate,
            ActivitySplashBinding::inflate, ActivityTrackBinding::inflate, ActivityUrgentBinding::inflate,
            ActivityUserFeedbackBinding::inflate,
            FragmentFootprintsBinding::inflate, FragmentFriendsBinding::inflate, FragmentGuideBinding::inflate,
            FragmentLocationBinding::inflate, FragmentMessageBinding::inflate, FragmentMineBinding::inflate,
            FragmentTrackDetailBinding::inflate);

    @Test
    public void everyScreenLayoutInflatesThroughItsBindingWithAllItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Function<LayoutInflater, ViewBinding> screen : SCREENS) {
            ViewBinding binding = screen.apply(inflater);
            assertNotNull("a screen binding came back null (layout tag or mapper)", binding);
            String name = binding.getClass().getSimpleName();
            activity.setContentView(binding.getRoot());
            assertViewsPresent(name, binding);
            if (binding instanceof ViewDataBinding) {
                ViewDataBinding dataBinding = (ViewDataBinding) binding;
                assertSame(name, dataBinding, androidx.databinding.DataBindingUtil.getBinding(binding.getRoot()));
                dataBinding.executePendingBindings();
            }
        }
    }

    /** Every view and included binding the binding class holds, public or bound-only, is non-null. */
    private static void assertViewsPresent(String name, Object binding) throws IllegalAccessException {
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean view = View.class.isAssignableFrom(field.getType())
                        || ViewBinding.class.isAssignableFrom(field.getType());
                if (view && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    Object value = field.get(binding);
                    assertNotNull(name + "." + field.getName(), value);
                    if (value instanceof ViewBinding) {
                        assertViewsPresent(name + "." + field.getName(), value);
                    }
                }
            }
        }
    }
}
