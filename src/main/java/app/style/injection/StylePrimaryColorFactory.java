/*
 * Dagger factory for StylePrimaryColorHolder: each get call constructs a bare holder and then sets
 * its strings, style and primaryColor fields through StylePrimaryColorMembersInjector's static
 * setters. All three providers are read on every call, so sharing depends on how they are scoped.
 */
package app.style.injection;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Factory;
import dagger.internal.Provider;

import theme.PrimaryColor;

public final class StylePrimaryColorFactory implements Factory<StylePrimaryColorHolder> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StylePrimaryColorFactory(Provider<Strings> stringsProvider,
      Provider<Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public StylePrimaryColorHolder get() {
    // Fields are assigned after construction in the order strings, style, then primaryColor.
    StylePrimaryColorHolder instance = newInstance();
    StylePrimaryColorMembersInjector.injectStrings(instance, stringsProvider.get());
    StylePrimaryColorMembersInjector.injectStyle(instance, styleProvider.get());
    StylePrimaryColorMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static StylePrimaryColorFactory create(Provider<Strings> stringsProvider,
      Provider<Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    // Static entry point that does the same as calling the constructor.
    return new StylePrimaryColorFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Bare holder with no fields injected; the caller must inject them.
   */
  public static StylePrimaryColorHolder newInstance() {
    return new StylePrimaryColorHolder();
  }
}
