/*
 * Dagger factory that builds a PlayerScreenHolder through its no-argument constructor. It then
 * fills the style, strings, primaryColor and player fields using PlayerScreenMembersInjector's
 * static setters. Every get call reads all four providers again, so whether values are shared
 * depends on how those providers are scoped.
 */
package app.player.injection;

import com.renvolia.framework.base.player.Player2;
import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Factory;
import dagger.internal.Provider;

import theme.PrimaryColor;

public final class PlayerScreenFactory implements Factory<PlayerScreenHolder> {
  private final Provider<Style> styleProvider;

  private final Provider<Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<Player2> playerProvider;

  public PlayerScreenFactory(Provider<Style> styleProvider,
      Provider<Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<Player2> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public PlayerScreenHolder get() {
    // The holder's fields stay unset until the four setter calls below have run.
    PlayerScreenHolder instance = newInstance();
    PlayerScreenMembersInjector.injectStyle(instance, styleProvider.get());
    PlayerScreenMembersInjector.injectStrings(instance, stringsProvider.get());
    PlayerScreenMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    PlayerScreenMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static PlayerScreenFactory create(Provider<Style> styleProvider,
      Provider<Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<Player2> playerProvider) {
    return new PlayerScreenFactory(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Returns a bare holder with no fields injected; the caller must inject them.
   */
  public static PlayerScreenHolder newInstance() {
    return new PlayerScreenHolder();
  }
}
