package app.inject.playerscreen;

import com.renvolia.framework.base.player.Player2;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

import theme.PrimaryColor;

/**
 * {@link g} factory
 */
public final class PlayerScreenFactory implements Factory<g> {
	
	/**
	 * {@link Styles.Style} provider
	 */
	private final Provider<Styles.Style> styleProvider;
	
	/**
	 * {@link Languages.Language.Strings} provider
	 */
	private final Provider<Languages.Language.Strings> stringsProvider;
	
	/**
	 * {@link PrimaryColor} provider
	 */
	private final Provider<PrimaryColor> primaryColorProvider;
	
	/**
	 * {@link Player2} provider
	 */
	private final Provider<Player2> playerProvider;
	
	/**
	 * Constructor
	 * @param styleProvider {@link Styles.Style} provider
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @param primaryColorProvider {@link PrimaryColor} provider
	 * @param playerProvider {@link Player2} provider
	 */
	public PlayerScreenFactory(final Provider<Styles.Style> styleProvider,
							   final Provider<Languages.Language.Strings> stringsProvider,
							   final Provider<PrimaryColor> primaryColorProvider,
							   final Provider<Player2> playerProvider) {
		// Providers are only stored; none of the four is queried before get() runs.
		this.styleProvider = styleProvider;
		this.stringsProvider = stringsProvider;
		this.primaryColorProvider = primaryColorProvider;
		this.playerProvider = playerProvider;
	}
	
	/**
	 * Create new {@link PlayerScreenFactory}
	 * @param styleProvider {@link Styles.Style} provider
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @param primaryColorProvider {@link PrimaryColor} provider
	 * @param playerProvider {@link Player2} provider
	 * @return New {@link PlayerScreenFactory}
	 */
	public static PlayerScreenFactory create(final Provider<Styles.Style> styleProvider,
											 final Provider<Languages.Language.Strings> stringsProvider,
											 final Provider<PrimaryColor> primaryColorProvider,
											 final Provider<Player2> playerProvider) {
		// Static shortcut to the constructor; argument order must match the constructor's.
		return new PlayerScreenFactory(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
	}
	
	/**
	 * Create a new instance
	 * @return Create new {@link g}
	 */
	public static g newInstance() {
		// All four fields are left unset here; get() injects them.
		return new g();
	}
	
	/**
	 * Get a {@link g} instance
	 * @return {@link g}
	 */
	@Override
	public g get() {
		// Each call builds a new instance and queries each of the four providers once.
		g instance = newInstance();
		// Fields are set in this order, all after the constructor returns.
		PlayerScreenMembersInjector.injectStyle(instance, this.styleProvider.get());
		PlayerScreenMembersInjector.injectStrings(instance, this.stringsProvider.get());
		PlayerScreenMembersInjector.injectPrimaryColor(instance, this.primaryColorProvider.get());
		// If any provider throws, get() returns nothing and the partly filled instance is dropped.
		PlayerScreenMembersInjector.injectPlayer(instance, this.playerProvider.get());
		return instance;
	}
}
