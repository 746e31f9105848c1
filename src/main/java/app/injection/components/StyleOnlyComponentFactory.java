/*
 * Creates instances of i for Dagger: each get constructs a new object through newInstance and sets
 * only its style field from the held provider, using StyleOnlyComponentMembersInjector's static
 * setter.
 */
package app.injection.components;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyleOnlyComponentFactory implements Factory<i> {
  private final Provider<Styles.Style> styleProvider;

  public StyleOnlyComponentFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public i get() {
    // A fresh instance on every call.
    i instance = newInstance();
    StyleOnlyComponentMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static StyleOnlyComponentFactory create(Provider<Styles.Style> styleProvider) {
    return new StyleOnlyComponentFactory(styleProvider);
  }

  public static i newInstance() {
    return new i();
  }
}
