/*
 * Fills the style, primary color, strings and lifecycle manager fields of an already constructed
 * c. injectMembers pulls one value from each held provider and writes it through the matching
 * static setter. LifecycleComponentFactory reuses those same static setters after constructing an
 * instance, so both paths write the fields in the same order.
 */
package app.injection.components;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lifecycle.AppLifecycleManager;

import theme.PrimaryColor;

public final class LifecycleComponentMembersInjector implements MembersInjector<c> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<AppLifecycleManager> appLifecycleManagerProvider;

  public LifecycleComponentMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider1,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider2) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider1;
    this.stringsProvider = stringsProvider;
    this.appLifecycleManagerProvider = appLifecycleManagerProvider2;
  }

  @Override
  public void injectMembers(c instance) {
    // Each call asks the providers again, so injecting the same instance twice replaces all four
    // fields with whatever the providers return at that time.
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectAppLifecyleManeger(instance, appLifecycleManagerProvider.get());
  }

  public static MembersInjector<c> create(
      Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider1,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider2) {
    return new LifecycleComponentMembersInjector(styleProvider, primaryColorProvider1, stringsProvider, appLifecycleManagerProvider2);
  }

  /**
   * Direct field writes: c must keep these fields visible within this package, and a null argument
   * is stored as is, with no check.
   */
  public static void injectStyle(c instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(c instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(c instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectAppLifecyleManeger(c instance,
      AppLifecycleManager appLifecyleManeger) {
    instance.appLifecyleManeger = appLifecyleManeger;
  }
}
