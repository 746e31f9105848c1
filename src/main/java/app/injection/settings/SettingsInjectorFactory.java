/*
 * Produces instances of b for Dagger: get constructs a new object, then sets style, strings and
 * primary color, in that order, each from its own provider via SettingsMembersInjector's static
 * setters. Providers are queried on every get, so any sharing of the injected values is up to
 * them.
 */
package app.injection.settings;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

import theme.PrimaryColor;

public final class SettingsInjectorFactory implements Factory<b> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public SettingsInjectorFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public b get() {
    // Nothing is cached; each get returns a distinct instance filled with fresh provider values.
    b instance = newInstance();
    SettingsMembersInjector.injectStyle(instance, styleProvider.get());
    SettingsMembersInjector.injectStrings(instance, stringsProvider.get());
    SettingsMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static SettingsInjectorFactory create(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new SettingsInjectorFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  public static b newInstance() {
    return new b();
  }
}
