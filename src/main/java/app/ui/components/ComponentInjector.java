/*
 * Fills the style, strings and primaryColor fields of a b. It does this either all at once through
 * injectMembers() or one field at a time through the static setters, which ComponentFactory also
 * calls.
 */
package app.ui.components;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import colors.PrimaryColor;

import dagger.internal.Provider;

import vw.b_2;

public final class ComponentInjector implements b_2<b> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ComponentInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static b_2<b> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new ComponentInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * A plain field write; calling it again replaces the earlier value.
   */
  public static void injectPrimaryColor(b instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(b instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(b instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Reads each provider once, in the order style, strings, primary color; if one provider throws,
   * the fields after it stay unchanged.
   */
  @Override
  public void injectMembers(b instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
