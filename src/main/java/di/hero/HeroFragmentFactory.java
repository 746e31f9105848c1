/*
 * Builds c_2 objects for the Dagger Factory interface. Each get() call makes a fresh instance with
 * the no-argument constructor, then fills four fields from the held providers through
 * HeroMembersInjector's static setters. Nothing is cached, so every call returns a new object and
 * asks each provider again.
 */
package di.hero;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

import theme.HeroIconColor;
import theme.PrimaryColor;

public final class HeroFragmentFactory implements Factory<c_2> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  public HeroFragmentFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
  }

  /**
   * Fields are set in a fixed order: strings, style, primary color, then hero icon color. If a
   * provider throws partway through, the half-filled instance is dropped and not returned.
   */
  @Override
  public c_2 get() {
    c_2 instance = newInstance();
    HeroMembersInjector.injectStrings(instance, stringsProvider.get());
    HeroMembersInjector.injectStyle(instance, styleProvider.get());
    HeroMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    HeroMembersInjector.injectHeroIconColor(instance, heroIconColorProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers; none of them is called until get().
   */
  public static HeroFragmentFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    return new HeroFragmentFactory(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider);
  }

  public static c_2 newInstance() {
    return new c_2();
  }
}
