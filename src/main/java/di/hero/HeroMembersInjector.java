/*
 * Fills the four dependency fields of an existing c_2 from providers. injectMembers pulls one
 * value from each provider on every call and hands it to a static setter. HeroFragmentFactory
 * reuses the same static setters, so both paths assign the fields the same way. The setters write
 * the fields directly, with no null check.
 */
package di.hero;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Provider;

import theme.HeroIconColor;
import theme.PrimaryColor;

import injection.MembersInjector;

public final class HeroMembersInjector implements MembersInjector<c_2> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  public HeroMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
  }

  /**
   * Running this again on the same instance overwrites all four fields with freshly fetched
   * values, in the same order as HeroFragmentFactory.get().
   */
  @Override
  public void injectMembers(c_2 instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectHeroIconColor(instance, heroIconColorProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface, not the concrete class; the
   * providers are stored but not called here.
   */
  public static MembersInjector<c_2> create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    return new HeroMembersInjector(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider);
  }

  public static void injectStrings(c_2 instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(c_2 instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(c_2 instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectHeroIconColor(c_2 instance, HeroIconColor heroIconColor) {
    instance.heroIconColor = heroIconColor;
  }
}
