/*
 * Produces injected b instances: get() makes a bare one with newInstance() and then sets style,
 * strings and primary color through ComponentInjector's static setters. As a result, the factory
 * and the injector fill the same fields in the same order.
 */
package app.ui.components;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import colors.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComponentFactory implements Factory<b> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ComponentFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static ComponentFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new ComponentFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Returns an instance with no fields set; anyone calling this instead of get() must inject it.
   */
  public static b newInstance() {
    return new b();
  }

  @Override
  public b get() {
    // Every provider is asked again on each get() call, so two instances share a value only if the
    // provider returns a shared one.
    b instance = newInstance();
    ComponentInjector.injectStyle(instance, styleProvider.get());
    ComponentInjector.injectStrings(instance, stringsProvider.get());
    ComponentInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
