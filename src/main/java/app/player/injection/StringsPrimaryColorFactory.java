/*
 * Dagger factory for StringsPrimaryColorHolder: each get call creates a holder and then sets its
 * strings and primaryColor fields through StringsPrimaryColorMembersInjector's static setters. The
 * two providers are read on every call.
 */
package app.player.injection;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import theme.PrimaryColor;

public final class StringsPrimaryColorFactory implements Factory<StringsPrimaryColorHolder> {
  private final Provider<Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StringsPrimaryColorFactory(Provider<Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public StringsPrimaryColorHolder get() {
    // Fields are assigned after construction, so they are unset while the constructor runs.
    StringsPrimaryColorHolder instance = newInstance();
    StringsPrimaryColorMembersInjector.injectStrings(instance, stringsProvider.get());
    StringsPrimaryColorMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static StringsPrimaryColorFactory create(Provider<Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new StringsPrimaryColorFactory(stringsProvider, primaryColorProvider);
  }

  /**
   * Returns a holder with no fields injected.
   */
  public static StringsPrimaryColorHolder newInstance() {
    return new StringsPrimaryColorHolder();
  }
}
