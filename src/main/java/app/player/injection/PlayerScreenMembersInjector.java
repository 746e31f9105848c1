/*
 * Field injector for PlayerScreenHolder. injectMembers reads each of the four providers and
 * assigns the result straight into the holder's fields. PlayerScreenFactory calls the same static
 * inject methods, so both paths set the fields the same way and in the same order: style, strings,
 * primaryColor, then player.
 */
package app.player.injection;

import com.renvolia.framework.base.player.Player2;
import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.MembersInjector;
import dagger.internal.Provider;

import theme.PrimaryColor;

public final class PlayerScreenMembersInjector implements MembersInjector<PlayerScreenHolder> {
  private final Provider<Style> styleProvider;

  private final Provider<Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<Player2> playerProvider;

  public PlayerScreenMembersInjector(Provider<Style> styleProvider,
      Provider<Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<Player2> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<PlayerScreenHolder> create(
      Provider<Style> styleProvider, Provider<Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<Player2> playerProvider) {
    return new PlayerScreenMembersInjector(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  @Override
  public void injectMembers(PlayerScreenHolder instance) {
    // Each provider's get runs once per injection, so an unscoped provider gives each holder its
    // own value.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  /**
   * Direct field write with no null check, so a null from a provider is stored as it is.
   */
  public static void injectStyle(PlayerScreenHolder instance, Style style) {
    instance.style = style;
  }

  /**
   * Plain assignment; calling it again overwrites the earlier value.
   */
  public static void injectStrings(PlayerScreenHolder instance, Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(PlayerScreenHolder instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  /**
   * Last in the injection order, so player is set only after the other three fields.
   */
  public static void injectPlayer(PlayerScreenHolder instance, Player2 player) {
    instance.player = player;
  }
}
