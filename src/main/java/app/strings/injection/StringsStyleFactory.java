/*
 * Dagger factory for StringsStyleHolder: get creates a bare holder and then sets strings and style
 * through StringsStyleMembersInjector's static setters. Both providers are read again on every
 * call.
 */
package app.strings.injection;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StringsStyleFactory implements Factory<StringsStyleHolder> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> styleProvider;

  public StringsStyleFactory(Provider<Strings> stringsProvider,
      Provider<Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public StringsStyleHolder get() {
    // Fields stay unset until the two setter calls below run.
    StringsStyleHolder instance = newInstance();
    StringsStyleMembersInjector.injectStrings(instance, stringsProvider.get());
    StringsStyleMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static StringsStyleFactory create(Provider<Strings> stringsProvider,
      Provider<Style> styleProvider) {
    return new StringsStyleFactory(stringsProvider, styleProvider);
  }

  /**
   * Returns a holder without injection; the caller fills its fields.
   */
  public static StringsStyleHolder newInstance() {
    return new StringsStyleHolder();
  }
}
