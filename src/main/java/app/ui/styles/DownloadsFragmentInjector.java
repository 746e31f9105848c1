/*
 * Sets the style, strings and primaryColor fields of an a. injectMembers() fills all three from
 * the providers, while the static setters assign one given value each. DownloadsFragmentFactory
 * also uses those setters when it builds new instances.
 */
package app.ui.styles;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import colors.PrimaryColor;

import dagger.internal.Provider;

import vw.b_2;

public final class DownloadsFragmentInjector implements b_2<a> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public DownloadsFragmentInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static b_2<a> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new DownloadsFragmentInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * A plain field write; a second call replaces the value set by the first.
   */
  public static void injectPrimaryColor(a instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(a instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(a instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Asks each provider once, in the order style, strings, primary color; if one throws, the fields
   * after it are left as they were.
   */
  @Override
  public void injectMembers(a instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
