/*
 * Builds injected a instances: get() creates a bare one with newInstance() and then assigns style,
 * strings and primary color using SettingsFragmentInjector's static setters. This matches the
 * order that injectMembers() uses on an existing instance.
 */
package app.ui.downloads;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import colors.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsFragmentFactory implements Factory<a> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public SettingsFragmentFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static SettingsFragmentFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new SettingsFragmentFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Gives an instance with no fields set; only get() adds the three injected values.
   */
  public static a newInstance() {
    return new a();
  }

  @Override
  public a get() {
    // Each provider's get() runs anew per call, so instances share a value only if that provider
    // hands out a shared one.
    a instance = newInstance();
    SettingsFragmentInjector.injectStyle(instance, styleProvider.get());
    SettingsFragmentInjector.injectStrings(instance, stringsProvider.get());
    SettingsFragmentInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
