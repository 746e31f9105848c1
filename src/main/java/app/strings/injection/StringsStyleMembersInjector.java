/*
 * Field injector for StringsStyleHolder: injectMembers reads both providers and writes the values
 * straight into the holder. StringsStyleFactory calls the same static setters, so the order
 * (strings, then style) is the same on both paths.
 */
package app.strings.injection;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StringsStyleMembersInjector implements MembersInjector<StringsStyleHolder> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> styleProvider;

  public StringsStyleMembersInjector(Provider<Strings> stringsProvider,
      Provider<Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<StringsStyleHolder> create(
      Provider<Strings> stringsProvider, Provider<Style> styleProvider) {
    return new StringsStyleMembersInjector(stringsProvider, styleProvider);
  }

  @Override
  public void injectMembers(StringsStyleHolder instance) {
    // Each call reads the providers afresh, so an unscoped provider gives each holder a new value.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
  }

  /**
   * No null check; a null from the provider is stored as it is.
   */
  public static void injectStrings(StringsStyleHolder instance, Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(StringsStyleHolder instance, Style style) {
    instance.style = style;
  }
}
