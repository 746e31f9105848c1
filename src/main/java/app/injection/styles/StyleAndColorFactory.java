/*
 * Creates StyledTarget objects and fills their two injected fields. get() constructs a target
 * through newInstance(), then writes the style and the primary color through the static setters of
 * StyleMembersInjector. It reads each provider once for every instance it creates.
 */
package app.injection.styles;

import com.renvolia.templateapp.core.styles.Styles;

import app.theme.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyleAndColorFactory implements Factory<StyledTarget> {

  /**
   * Read on each get() to set StyledTarget.style; the value is never cached here.
   */
  private final Provider<Styles.Style> styleProvider;

  /**
   * Read on each get() to set StyledTarget.primaryColor; like the style, it is not kept between
   * calls.
   */
  private final Provider<PrimaryColor> primaryColorProvider;

  public StyleAndColorFactory(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static StyleAndColorFactory create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new StyleAndColorFactory(styleProvider, primaryColorProvider);
  }

  public static StyledTarget newInstance() {
    return new StyledTarget();
  }

  @Override
  public StyledTarget get() {
    StyledTarget instance = newInstance();
    StyleMembersInjector.injectStyle(instance, styleProvider.get());
    StyleMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
