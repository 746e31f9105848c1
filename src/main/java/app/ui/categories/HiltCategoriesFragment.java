/*
 * Base fragment that wires a CategoriesFragment into Hilt. On attach it wraps the host context,
 * then gets the generated component from a lazily created FragmentComponentManager and injects the
 * fragment once through CategoriesFragmentInjector. getContext returns the same wrapper, and the
 * layout inflater is cloned with one, so code and inflated views reach the fragment's component.
 * View models come from Hilt's wrapped default factory.
 */
package app.ui.categories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base class that injects {@link CategoriesFragment} when it is attached.
 */
public abstract class HiltCategoriesFragment extends Fragment implements GeneratedComponentManagerHolder {

    // Wrapped context handed out by getContext()
    private ContextWrapper contextWrapper;
    /**
     * Cached together with the wrapper; when true, getContext keeps returning the wrapper after
     * the base context is gone.
     */
    private boolean contextFixDisabled;

    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injection call, so either onAttach overload, or both during one attach,
     * injects at most once per instance.
     */
    private boolean injected = false;

    /**
     * The layout id goes to Fragment's constructor, which inflates that layout in the default
     * onCreateView.
     */
    HiltCategoriesFragment(int layoutId) {
        super(layoutId);
    }

    private void ensureContextWrapper() {
        // Created only once, and later attaches reuse it; this is why onAttach(Activity) checks
        // that it still belongs to the same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach, contextFixDisabled is still false, so a detached fragment
        // reports null the way a plain Fragment does.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // If the generated component does not implement CategoriesFragmentInjector, the cast
            // fails with ClassCastException.
            injected = true;
            ((CategoriesFragmentInjector) generatedComponent()).injectCategoriesFragment(UnsafeCasts.<CategoriesFragment>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check keeps two racing callers from creating two managers.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = this.contextWrapper;

        // If a wrapper survives from an earlier attach, its activity must be this one; otherwise
        // checkState throws with the retained-fragment message.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        injectOnce();
    }
}
