/*
 * Base fragment that gives its subclass a generated component and injects the fragment when it
 * attaches. Both onAttach overloads build one context wrapper around the host context and then
 * call injectOnce(). injectOnce() casts generatedComponent() to FragmentInjector and passes this
 * fragment, cast through e_2.unsafeCast, as an OnDemandDownloadsFragment. componentManager()
 * creates its manager lazily through the overridable createComponentManager() using double-checked
 * locking. getContext() and onGetLayoutInflater() hand out wrapped contexts instead of the raw
 * one.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dx.f_2;

import fx.c_2;
import fx.d_2;
import fx.e_2;

/** A fragment base class for Hilt fragments. */

    public abstract class BaseHiltFragment extends Fragment implements c_2 {
  /**
   * Created lazily by componentManager(); volatile so the check done outside the lock sees a fully
   * built instance.
   */
  private volatile f_2 componentManagerInstance;
  private final Object componentManagerLock = new Object();

  /**
   * Null until ensureContextWrapper() first runs; after that the same wrapper is returned by every
   * getContext() call.
   */
  private ContextWrapper contextWrapper;
  /**
   * Read from zw.a_2 only when the wrapper is first built and false before that, so getContext()
   * returns null while no base context exists.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * Set by injectOnce() so that injection runs once per instance, even though both onAttach
   * overloads call it.
   */
  private boolean injected = false;

  BaseHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call does any work; later calls keep the first wrapper even if the base context
   * changes, so onAttach(Activity) compares activities first.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.createContextWrapper(super.getContext(), /*fragment=*/ this);
      fragmentGetContextFixDisabled =
          zw.a_2.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a base context there is nothing to wrap, unless the context fix is disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cx.a_2.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** This allows subclasses to override the component manager lookup if needed. */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * The flag is set before injecting, so a nested call made during injection returns at once.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectOnDemandDownloadsFragment((OnDemandDownloadsFragment) e_2.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context in a fresh wrapper on every call rather than reusing
    // contextWrapper.
    LayoutInflater cloned = baseInflater.cloneInContext(
            f_2.createContextWrapper(baseInflater, this));
    return cloned;
  }

  @Override
  public final f_2 componentManager() {
    // The first check skips the lock on the common path, and the second check inside the lock
    // stops two racing threads from each creating a manager.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet or when the wrapper's activity is the one now attaching,
    // so a retained fragment that moves to a new activity fails here.
    d_2.checkState(
        wrapper == null || f_2.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
