/*
 * Base fragment that inflates its binding in onCreateView. In onViewCreated it ties a data binding
 * to the view lifecycle and then runs the two view-model hooks. On every onResume it runs the
 * status-bar hooks in a fixed order, and ImmersionBar.init() then applies them, unless
 * isImmersionEnabled() is overridden to return false.
 */
package z8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.prisavia.location.base.BindingInflater;

/**
 * Base of the app's fragments: inflates the binding named by the type argument as the fragment's
 * view, runs the view-model hooks when the view is created and, while the fragment is resumed and
 * {@link #isImmersionEnabled()}, the status-bar (ImmersionBar) hooks.
 *
 * @param <T> the fragment's binding class.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements BaseScreen {

    /**
     * Set in onCreateView and read by subclasses; it is null until the view is created.
     */
    public T binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BindingInflater.inflate(getClass(), inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only data bindings have a lifecycle owner. Using the view's owner rather than the
        // fragment stops LiveData updates once the view is destroyed, even while the fragment
        // itself lives on.
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setLifecycleOwner(getViewLifecycleOwner());
        }
        // initViewModel runs before initViewModels, and both run after the binding exists.
        initViewModel();
        initViewModels();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bar is applied again after the user returns from another
        // screen.
        if (isImmersionEnabled()) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            initStatusBar(immersionBar);
            configureRefresh(immersionBar);
            initImmersionBar(immersionBar);
            immersionBar.init();
        }
    }

    // View-model hooks, run in this order once the view is created.

    public void initViewModel() {
    }

    public void initViewModels() {
    }

    /**
     * getViewModelProvider and getFragmentProvider both scope to this fragment, so the same
     * ViewModel class gives the same instance through either one.
     */
    public ViewModelProvider getViewModelProvider() {
        return new ViewModelProvider(this);
    }

    public ViewModelProvider getFragmentProvider() {
        return new ViewModelProvider(this);
    }

    public ViewModelProvider getActivityProvider() {
        // Activity scope, shared with the other fragments of the same activity; requireActivity
        // throws IllegalStateException when the fragment is not attached.
        return new ViewModelProvider(requireActivity());
    }

    // Status bar.

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    public void initStatusBar(@NonNull ImmersionBar immersionBar) {
    }

    public void configureRefresh(@NonNull ImmersionBar immersionBar) {
    }

    @Override
    public void initImmersionBar(@NonNull ImmersionBar immersionBar) {
    }

    /** Keeps a title bar below the status bar (pads it by the status-bar height). */
    public void fitStatusBar(View view) {
        ImmersionBar.setTitleBar(this, view);
    }

    public void setupToolbar(View toolbar) {
        fitStatusBar(toolbar);
    }
}
