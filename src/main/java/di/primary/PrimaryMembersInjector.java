/*
 * Sets the strings, style and primary color fields of an existing a_2. Each injectMembers call
 * fetches one value per provider and passes it to a static setter. PrimaryFragmentFactory calls
 * the same setters on the instances it creates, so both paths write the fields identically. The
 * setters assign directly, without null checks.
 */
package di.primary;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Provider;

import theme.PrimaryColor;

import injection.MembersInjector;

public final class PrimaryMembersInjector implements MembersInjector<a_2> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PrimaryMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Calling this again on the same instance replaces all three fields with newly provided values.
   */
  @Override
  public void injectMembers(a_2 instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Returns the injector through the MembersInjector interface; no provider is called here.
   */
  public static MembersInjector<a_2> create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new PrimaryMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  public static void injectStrings(a_2 instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(a_2 instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(a_2 instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
