/*
 * Builds a_2 objects for the Dagger Factory interface. Every get() creates a new instance, then
 * sets its strings, style and primary color from three providers through PrimaryMembersInjector's
 * static setters. Nothing is cached, so repeated calls return distinct objects and query each
 * provider again.
 */
package di.primary;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

import theme.PrimaryColor;

public final class PrimaryFragmentFactory implements Factory<a_2> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PrimaryFragmentFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Setters run in a fixed order. If a provider throws partway through, the partly filled instance
   * is dropped rather than returned.
   */
  @Override
  public a_2 get() {
    a_2 instance = newInstance();
    PrimaryMembersInjector.injectStrings(instance, stringsProvider.get());
    PrimaryMembersInjector.injectStyle(instance, styleProvider.get());
    PrimaryMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  /**
   * Static helper that only stores the providers.
   */
  public static PrimaryFragmentFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new PrimaryFragmentFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  public static a_2 newInstance() {
    return new a_2();
  }
}
