/*
 * Builds CategoryComponent instances for the injection graph. get() constructs one through
 * newInstance(), then sets its style field through ComponentMembersInjector.injectStyle. Each call
 * reads a fresh value from the style provider, so any sharing of the style depends on that
 * provider's scoping.
 */
package app.injection.components2;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoryComponentFactory implements Factory<CategoryComponent> {

  private final Provider<Styles.Style> styleProvider;

  public CategoryComponentFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static CategoryComponentFactory create(Provider<Styles.Style> styleProvider) {
    return new CategoryComponentFactory(styleProvider);
  }

  public static CategoryComponent newInstance() {
    return new CategoryComponent();
  }

  @Override
  public CategoryComponent get() {
    CategoryComponent instance = newInstance();
    ComponentMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }
}
