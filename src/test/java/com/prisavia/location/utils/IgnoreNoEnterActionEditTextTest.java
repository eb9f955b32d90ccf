/*
 * Checks that IgnoreNoEnterActionEditText, built in an activity that uses the app theme, drops
 * IME_FLAG_NO_ENTER_ACTION from the editor info it gives the keyboard but keeps the action it was
 * set to.
 */
package com.prisavia.location.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.findlocation.assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IgnoreNoEnterActionEditTextTest {

    @Test
    public void keepsTheEnterActionInTheAppTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The theme is set before the view is built, so the view takes its styled attributes from
        // AppTheme rather than the activity's default theme.
        activity.setTheme(R.style.AppTheme);
        IgnoreNoEnterActionEditText editText = new IgnoreNoEnterActionEditText(activity);
        activity.setContentView(editText);

        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        EditorInfo info = new EditorInfo();
        // The view fills this fresh EditorInfo as it would for a real keyboard, so the asserts
        // read the options the keyboard would get.
        editText.onCreateInputConnection(info);

        assertEquals(0, info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        // IME_MASK_ACTION keeps only the action bits, so this checks that search survives while
        // the flag bits are judged on their own.
        assertEquals(EditorInfo.IME_ACTION_SEARCH, info.imeOptions & EditorInfo.IME_MASK_ACTION);
    }
}
