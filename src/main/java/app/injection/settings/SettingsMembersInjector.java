/*
 * Writes style, strings and primary color into an existing b. injectMembers takes a value from
 * each held provider and routes it through the static setters. SettingsInjectorFactory also calls
 * those setters after construction, so both paths share one assignment per field.
 */
package app.injection.settings;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

import theme.PrimaryColor;

public final class SettingsMembersInjector implements MembersInjector<b> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public SettingsMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(b instance) {
    // Repeated injection overwrites all three fields with the providers' current values.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static MembersInjector<b> create(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new SettingsMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Direct assignment with no null check; b's fields must stay reachable from this package for
   * these writes to compile.
   */
  public static void injectStyle(b instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(b instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(b instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
