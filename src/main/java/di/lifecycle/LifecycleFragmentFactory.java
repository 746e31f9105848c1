/*
 * Builds a_2 objects for the Dagger Factory interface. Each get() creates a new instance, then
 * assigns its style and then its AppLifecycleManager from the two providers through
 * LifecycleMembersInjector's static setters. No instance is kept between calls.
 */
package di.lifecycle;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lifecycle.AppLifecycleManager;

public final class LifecycleFragmentFactory implements Factory<a_2> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<AppLifecycleManager> appLifecycleManagerProvider;

  public LifecycleFragmentFactory(Provider<Styles.Style> styleProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    this.styleProvider = styleProvider;
    this.appLifecycleManagerProvider = appLifecycleManagerProvider;
  }

  /**
   * Both providers are queried on every call, so any sharing of values between instances depends
   * on the providers themselves.
   */
  @Override
  public a_2 get() {
    a_2 instance = newInstance();
    LifecycleMembersInjector.injectStyle(instance, styleProvider.get());
    LifecycleMembersInjector.injectAppLifecyleManeger(instance, appLifecycleManagerProvider.get());
    return instance;
  }

  public static LifecycleFragmentFactory create(Provider<Styles.Style> styleProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    return new LifecycleFragmentFactory(styleProvider, appLifecycleManagerProvider);
  }

  public static a_2 newInstance() {
    return new a_2();
  }
}
