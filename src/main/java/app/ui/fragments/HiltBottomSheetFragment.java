/*
 * Base bottom sheet dialog fragment that wires a PushTokenActionFragment into Hilt. On attach it
 * wraps the host context, then gets the generated component from a lazily created
 * FragmentComponentManager and injects the fragment once through PushTokenActionFragmentInjector.
 * getContext returns that wrapper, and the layout inflater is cloned with one, so code and
 * inflated views reach the fragment's component. View models come from Hilt's wrapped default
 * factory.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base class that injects {@link PushTokenActionFragment} when it is attached.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    // Wrapped context handed out by getContext()
    private ContextWrapper contextWrapper;
    /**
     * Recorded when the wrapper is first built; when true, getContext still returns the wrapper
     * after the base context has become null.
     */
    private boolean contextFixDisabled;

    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before injecting, so the two onAttach overloads, which can both run for one attach,
     * never inject twice.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend this base.
     */
    HiltBottomSheetFragment() {
    }

    private void ensureContextWrapper() {
        // Built once per instance; onAttach(Activity) depends on this to detect a reattach to
        // another activity.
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
        // contextFixDisabled stays false until the first attach, so a detached fragment returns
        // null from here.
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
        // Called at most once per instance, under the lock in componentManager(); subclasses may
        // override it to supply another manager.
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // If the generated component does not implement PushTokenActionFragmentInjector, this
            // cast throws ClassCastException.
            injected = true;
            ((PushTokenActionFragmentInjector) generatedComponent()).injectPushNotificationTokenActionFragment(UnsafeCasts.<PushTokenActionFragment>unsafeCast(this));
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
        // The cloned inflater carries a context wrapped around this fragment, so the views it
        // inflates can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read avoids locking once the field is set, and the check inside the lock
        // keeps racing threads from building two managers.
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

        // A wrapper left from an earlier attach must resolve to this same activity, or checkState
        // throws.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        injectOnce();
    }
}
