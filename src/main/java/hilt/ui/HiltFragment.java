/*
 * Base fragment that routes its context, layout inflater and view-model factory through a
 * per-fragment component manager, and injects itself once when attached. The component manager is
 * created lazily under double-checked locking. The context wrapper is built on the first attach or
 * the first getContext call, and the getContext-fix flag is recorded at the same moment. Both
 * onAttach overloads build the wrapper and then call injectIfNeeded, which casts the component to
 * TracksFragmentInjector.
 */
package hilt.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import managers.ComponentManager;

import internal.Casts;
import internal.GeneratedComponentManager;
import internal.Preconditions;

import flags.FragmentContextFix;

import viewmodel.ViewModelFactories;

/**
 * Base class of {@link TracksFragment} that injects its dependencies when it is attached.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {
  // Set when the getContext fix is disabled for the base context.
  private boolean contextFixDisabled;
  /**
   * Volatile, so the unlocked first read in componentManager() sees a fully built instance
   * published by another thread.
   */
  private volatile ComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before injection runs, so a second onAttach, or a retry after a failed injection, never
   * injects again.
   */
  private boolean injected = false;

  HiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * While the base context is null, this returns null unless the recorded fix flag is set. Because
   * that flag is only recorded when the wrapper is first built, a detached fragment with the fix
   * disabled still gets the wrapper from its first attach.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  /**
   * If the component does not implement TracksFragmentInjector, the cast throws
   * ClassCastException.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      // Injection runs once, into the TracksFragment subclass.
      TracksFragment fragment = (TracksFragment)
          Casts.unsafeCast(this);
      ((TracksFragmentInjector)
          generatedComponent())
              .injectTracksFragment(fragment);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  /**
   * Built lazily by initContextWrapper and never reset, so it keeps wrapping the first context the
   * fragment was attached with.
   */
  private ContextWrapper contextWrapper;

  /** Clones the default {@link LayoutInflater} with a context wrapped for this fragment. */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater standardInflater = super.onGetLayoutInflater(savedInstanceState);
    return standardInflater.cloneInContext(ComponentManager.createContextWrapper(standardInflater,
      HiltFragment.this));
  }

  /**
   * Only the first call records the fix flag; later calls leave both fields untouched.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checks that a re-attach is to the same activity, because the cached wrapper would still wrap
    // the first activity.
    Preconditions.checkState(contextWrapper == null
      || ComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initContextWrapper();
    injectIfNeeded();
  }
}
