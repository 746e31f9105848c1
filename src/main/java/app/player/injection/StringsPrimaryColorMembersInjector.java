/*
 * Field injector for StringsPrimaryColorHolder: it reads the strings and primaryColor providers
 * and assigns the values into the holder's fields. StringsPrimaryColorFactory uses the same static
 * setters, so both paths behave the same.
 */
package app.player.injection;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;

import dagger.MembersInjector;
import dagger.internal.Provider;

import theme.PrimaryColor;

public final class StringsPrimaryColorMembersInjector implements MembersInjector<StringsPrimaryColorHolder> {
  private final Provider<Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StringsPrimaryColorMembersInjector(Provider<Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<StringsPrimaryColorHolder> create(
      Provider<Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new StringsPrimaryColorMembersInjector(stringsProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(StringsPrimaryColorHolder instance) {
    // Strings is set before primaryColor; each provider is read once for each instance.
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Direct assignment with no null check; a later call overwrites the value.
   */
  public static void injectStrings(StringsPrimaryColorHolder instance, Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(StringsPrimaryColorHolder instance,
      PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
