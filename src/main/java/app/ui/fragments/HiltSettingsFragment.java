/*
 * Base fragment that wires a SettingsFragment into Hilt. On attach it wraps the host context, then
 * gets the generated component from a lazily created FragmentComponentManager and injects the
 * fragment once through SettingsFragmentInjector. getContext returns the same wrapper, and the
 * inflater is cloned with one, so code and inflated views reach the fragment's component. View
 * models come from Hilt's wrapped default factory.
 */
package app.ui.fragments;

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
 * Hilt base class that injects {@link SettingsFragment} when it is attached.
 */
public abstract class HiltSettingsFragment extends Fragment implements GeneratedComponentManagerHolder {

    // Wrapped context handed out by getContext()
    private ContextWrapper contextWrapper;
    /**
     * Captured alongside the wrapper; true makes getContext return the wrapper even once the base
     * context is null.
     */
    private boolean contextFixDisabled;

    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injection call, so either onAttach overload, or both in one attach, triggers
     * injection only once.
     */
    private boolean injected = false;

    /**
     * The layout id is passed to Fragment's constructor so the default onCreateView inflates it.
     */
    HiltSettingsFragment(int layoutId) {
        super(layoutId);
    }

    private void ensureContextWrapper() {
        // Made only once; a later attach reuses it, and onAttach(Activity) verifies that it still
        // matches the activity.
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
        // Until the first attach, contextFixDisabled is false, so a detached fragment reports null
        // like a plain Fragment.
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
            // If the generated component does not implement SettingsFragmentInjector, the cast
            // throws ClassCastException.
            injected = true;
            ((SettingsFragmentInjector) generatedComponent()).injectSettingsFragment(UnsafeCasts.<SettingsFragment>unsafeCast(this));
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
        // Double-checked locking on the volatile field creates exactly one manager, even when
        // threads race on first access.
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

        // If a wrapper exists from an earlier attach, it must belong to this activity; otherwise
        // checkState throws.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        injectOnce();
    }
}
