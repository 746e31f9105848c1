/*
 * Builds ready-to-use instances of c for Dagger. Each get call constructs a fresh object with
 * newInstance, then fills its style, primary color, strings and lifecycle manager fields through
 * the static setters of LifecycleComponentMembersInjector. The four providers are held from
 * construction and asked for a value on every get, so whether injected objects are shared is
 * decided by those providers, not here.
 */
package app.injection.components;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lifecycle.AppLifecycleManager;

import theme.PrimaryColor;

public final class LifecycleComponentFactory implements Factory<c> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<AppLifecycleManager> appLifecycleManagerProvider;

  public LifecycleComponentFactory(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider1,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider2) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider1;
    this.stringsProvider = stringsProvider;
    this.appLifecycleManagerProvider = appLifecycleManagerProvider2;
  }

  @Override
  public c get() {
    // A new object on every call; nothing is cached, so two get calls yield two distinct
    // instances.
    c instance = newInstance();
    LifecycleComponentMembersInjector.injectStyle(instance, styleProvider.get());
    LifecycleComponentMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    LifecycleComponentMembersInjector.injectStrings(instance, stringsProvider.get());
    // All four fields are set before the instance is returned, so this path never hands out a
    // partly injected object.
    LifecycleComponentMembersInjector.injectAppLifecyleManeger(instance, appLifecycleManagerProvider.get());
    return instance;
  }

  public static LifecycleComponentFactory create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider1,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider2) {
    return new LifecycleComponentFactory(styleProvider, primaryColorProvider1, stringsProvider, appLifecycleManagerProvider2);
  }

  public static c newInstance() {
    return new c();
  }
}
