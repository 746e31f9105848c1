/*
 * Fills the style and primary color fields of a StyledTarget that already exists. injectMembers
 * reads each provider and hands the values to the two static setters. StyleAndColorFactory also
 * calls those setters right after it constructs a target, so member injection and factory creation
 * share one assignment path.
 */
package app.injection.styles;

import com.renvolia.templateapp.core.styles.Styles;

import app.theme.PrimaryColor;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StyleMembersInjector implements MembersInjector<StyledTarget> {

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StyleMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<StyledTarget> create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new StyleMembersInjector(styleProvider, primaryColorProvider);
  }

  public static void injectPrimaryColor(StyledTarget instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStyle(StyledTarget instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Overwrites both fields on every call, so injecting the same target twice replaces the earlier
   * values with fresh provider results.
   */
  @Override
  public void injectMembers(StyledTarget instance) {
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
