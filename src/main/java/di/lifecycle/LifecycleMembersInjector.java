/*
 * Assigns the style and AppLifecycleManager fields of an existing a_2. Each injectMembers call
 * fetches one value per provider and routes it through static setters. LifecycleFragmentFactory
 * calls the same setters, so both construction paths stay consistent.
 */
package di.lifecycle;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Provider;

import injection.MembersInjector;

import lifecycle.AppLifecycleManager;

public final class LifecycleMembersInjector implements MembersInjector<a_2> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<AppLifecycleManager> appLifecycleManagerProvider;

  public LifecycleMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    this.styleProvider = styleProvider;
    this.appLifecycleManagerProvider = appLifecycleManagerProvider;
  }

  @Override
  public void injectMembers(a_2 instance) {
    injectStyle(instance, styleProvider.get());
    injectAppLifecyleManeger(instance, appLifecycleManagerProvider.get());
  }

  /**
   * Returns the injector as the MembersInjector interface; the providers are stored, not invoked,
   * here.
   */
  public static MembersInjector<a_2> create(Provider<Styles.Style> styleProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    return new LifecycleMembersInjector(styleProvider, appLifecycleManagerProvider);
  }

  public static void injectStyle(a_2 instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Plain field write with no null check; calling it again replaces the previously assigned
   * manager.
   */
  public static void injectAppLifecyleManeger(a_2 instance,
      AppLifecycleManager appLifecyleManeger) {
    instance.appLifecyleManeger = appLifecyleManeger;
  }
}
