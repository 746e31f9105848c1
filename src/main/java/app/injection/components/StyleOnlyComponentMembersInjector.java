/*
 * Sets the style field of an existing i from a held provider; the static injectStyle is also what
 * StyleOnlyComponentFactory calls after construction.
 */
package app.injection.components;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StyleOnlyComponentMembersInjector implements MembersInjector<i> {
  private final Provider<Styles.Style> styleProvider;

  public StyleOnlyComponentMembersInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public void injectMembers(i instance) {
    injectStyle(instance, styleProvider.get());
  }

  public static MembersInjector<i> create(
      Provider<Styles.Style> styleProvider) {
    return new StyleOnlyComponentMembersInjector(styleProvider);
  }

  public static void injectStyle(i instance, Styles.Style style) {
    // Plain assignment with no null check, so a null style is stored as given.
    instance.style = style;
  }
}
