/*
 * Field injector for StylePrimaryColorHolder: it reads the strings, style and primaryColor
 * providers and assigns each result into the matching holder field. StylePrimaryColorFactory uses
 * these same static setters, so both paths set the fields identically and in the same order.
 */
package app.style.injection;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.MembersInjector;
import dagger.internal.Provider;

import theme.PrimaryColor;

public final class StylePrimaryColorMembersInjector implements MembersInjector<StylePrimaryColorHolder> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StylePrimaryColorMembersInjector(Provider<Strings> stringsProvider,
      Provider<Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<StylePrimaryColorHolder> create(
      Provider<Strings> stringsProvider, Provider<Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new StylePrimaryColorMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(StylePrimaryColorHolder instance) {
    // Each provider is read once per injected instance; unscoped providers give each holder its
    // own values.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Plain field writes with no null check; a second call replaces the earlier value.
   */
  public static void injectStrings(StylePrimaryColorHolder instance, Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(StylePrimaryColorHolder instance, Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(StylePrimaryColorHolder instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
