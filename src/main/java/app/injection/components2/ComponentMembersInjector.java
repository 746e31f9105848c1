/*
 * Sets the style field on a CategoryComponent that already exists. injectMembers reads the
 * provider and passes the value to the static injectStyle. CategoryComponentFactory also calls
 * injectStyle right after construction, so both creation paths assign the field the same way.
 */
package app.injection.components2;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ComponentMembersInjector implements MembersInjector<CategoryComponent> {

  private final Provider<Styles.Style> styleProvider;

  public ComponentMembersInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<CategoryComponent> create(Provider<Styles.Style> styleProvider) {
    return new ComponentMembersInjector(styleProvider);
  }

  public static void injectStyle(CategoryComponent instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(CategoryComponent instance) {
    injectStyle(instance, styleProvider.get());
  }
}
