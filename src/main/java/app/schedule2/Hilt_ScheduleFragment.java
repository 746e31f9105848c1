/*
 * Connects a plain fragment with a content layout to Hilt and injects ScheduleFragment's members.
 * Attaching wraps the host context once and then injects once through the ScheduleFragmentInjector
 * cast of the component. getContext and onGetLayoutInflater return Hilt-wrapped contexts.
 * componentManager creates the FragmentComponentManager lazily under a lock, and
 * generatedComponent reads it.
 */
package app.schedule2;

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

public abstract class Hilt_ScheduleFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or the first getContext call, then kept so that onAttach(Activity)
   * can check later attaches against it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Recorded along with the wrapper; while it is false, a detached fragment's getContext returns
   * null.
   */
  private boolean getContextFixDisabled;

  /**
   * Volatile so that reads outside componentLock see a fully constructed manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Makes injection happen at most once, even if onAttach runs again.
   */
  private boolean injected = false;

  /**
   * Passes the layout id to Fragment, which inflates it as the fragment's view.
   */
  Hilt_ScheduleFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Uses super.getContext so the override does not recurse.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach, with the fix enabled, this returns null instead of the stale wrapper.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's ViewModel factory, falling back to the fragment's default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // Flag is raised before injecting, so an injection that throws is not attempted again.
      injected = true;
      ((ScheduleFragmentInjector) generatedComponent()).injectScheduleFragment(
              UnsafeCasts.<ScheduleFragment>unsafeCast(this)
      );
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The base context must be set before the wrapper is built from it.
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that resolves to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          // Second null check inside the lock stops two racing threads from each building a
          // manager.
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // An existing wrapper must belong to this same activity, otherwise the state check fails.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
