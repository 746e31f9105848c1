package app.youtube.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for fragments injected with Hilt.
 */
public abstract class YouTubeDetailFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    /**
     * Constructs a {@link YouTubeDetailFragmentBase} with a layout ID.
     */
    YouTubeDetailFragmentBase(final int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper is built once, from the context present at that call, and is never cleared. The
     * context-fix flag is also read only at that moment.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* base = */ this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the generated component for this fragment.
     *
     * @return the generated component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * {@inheritDoc}
     *
     * <p>Returns the Hilt context wrapper, or {@code null} while the fragment has no context and the
     * context fix is not disabled.
     */
    @Override
    public Context getContext() {
        // The fix flag stays false until the first ensureContextWrapper, so this returns null
        // before the first attach. After detach, the wrapper from the last attach is returned only
        // if the fix is disabled.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * {@inheritDoc}
     *
     * <p>Wraps the default factory with Hilt's fragment view model factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates a {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private boolean injected = false;

    /**
     * Injects the fragment through {@link #generatedComponent()}, only the first time it is called.
     */
    protected void injectOnce() {
        // Both onAttach overloads call this. Setting the flag before injecting keeps it to one
        // pass per instance, and an injection that throws is not tried again.
        if (!injected) {
            injected = true;
            ((YouTubeDetailFragmentInjector) generatedComponent()).injectYouTubeDetailFragment(((YouTubeDetailFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>Calls {@link #injectOnce()}.
     *
     * @see #injectOnce()
     */
    @Override
    @CallSuper
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    /**
     * {@inheritDoc}
     *
     * <p>The returned {@link LayoutInflater} uses the Hilt context wrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew, so inflated views see the Hilt context apart from the
        // wrapper cached for getContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* base = */ this));
    }

    /**
     * Gets the component manager for use in getting the base component.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * {@inheritDoc}
     *
     * <p>Calls {@link #injectOnce()}.
     *
     * @see #injectOnce()
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper so the check compares against the wrapper from an
        // earlier attach. On the first attach it is null and the check passes.
        final ContextWrapper contextWrapper = this.contextWrapper;
        // The cached wrapper is never rebuilt, so reattaching to a different activity would keep
        // the old one and its injected objects. This fails fast instead.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
