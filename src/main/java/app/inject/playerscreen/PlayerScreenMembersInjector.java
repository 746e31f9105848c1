package app.inject.playerscreen;

import com.renvolia.framework.base.player.Player2;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import theme.PrimaryColor;

/**
 * {@link g} members injector
 */
public final class PlayerScreenMembersInjector implements inject.MembersInjector<g> {
	
	/**
	 * {@link Styles.Style} provider
	 */
	private final dagger.internal.Provider<Styles.Style> styleProvider;
	
	/**
	 * {@link Languages.Language.Strings} provider
	 */
	private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;
	
	/**
	 * {@link PrimaryColor} provider
	 */
	private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;
	
	/**
	 * {@link Player2} provider
	 */
	private final dagger.internal.Provider<Player2> playerProvider;
	
	/**
	 * Constructor
	 * @param styleProvider {@link Styles.Style} provider
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @param primaryColorProvider {@link PrimaryColor} provider
	 * @param playerProvider {@link Player2} provider
	 */
	public PlayerScreenMembersInjector(final dagger.internal.Provider<Styles.Style> styleProvider,
									   final dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
									   final dagger.internal.Provider<PrimaryColor> primaryColorProvider,
									   final dagger.internal.Provider<Player2> playerProvider) {
		// Only stores the providers; each injectMembers call queries all four again.
		this.styleProvider = styleProvider;
		this.stringsProvider = stringsProvider;
		this.primaryColorProvider = primaryColorProvider;
		this.playerProvider = playerProvider;
	}
	
	
	/**
	 * Create new {@link PlayerScreenMembersInjector}
	 * @param styleProvider {@link Styles.Style} provider
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @param primaryColorProvider {@link PrimaryColor} provider
	 * @param playerProvider {@link Player2} provider
	 * @return New {@link PlayerScreenMembersInjector}
	 */
	public static inject.MembersInjector<g> create(final dagger.internal.Provider<Styles.Style> styleProvider,
												   final dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
												   final dagger.internal.Provider<PrimaryColor> primaryColorProvider,
												   final dagger.internal.Provider<Player2> playerProvider) {
		// Returned as the MembersInjector interface, so only injectMembers is exposed.
		return new PlayerScreenMembersInjector(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
	}
	
	/**
	 * Set the {@link g#player}
	 * @param instance {@link g}
	 * @param player {@link Player2}
	 */
	public static void injectPlayer(g instance,
									final Player2 player) {
		// Replaces any earlier player; a null is stored without a check.
		instance.player = player;
	}
	
	/**
	 * Set the {@link g#primaryColor}
	 * @param instance {@link g}
	 * @param primaryColor {@link PrimaryColor}
	 */
	public static void injectPrimaryColor(g instance,
										  final PrimaryColor primaryColor) {
		// Static so PlayerScreenFactory can set the field without an injector instance.
		instance.primaryColor = primaryColor;
	}
	
	/**
	 * Set the {@link g#strings}
	 * @param instance {@link g}
	 * @param strings {@link Languages.Language.Strings}
	 */
	public static void injectStrings(g instance,
									 Languages.Language.Strings strings) {
		// Replaces any earlier value; a null passes through unchanged.
		instance.strings = strings;
	}
	
	/**
	 * Set the {@link g#style}
	 * @param instance {@link g}
	 * @param style {@link Styles.Style}
	 */
	public static void injectStyle(g instance,
								   Styles.Style style) {
		// Replaces any earlier value; a null passes through unchanged.
		instance.style = style;
	}
	
	/**
	 * Set the properties on the {@link g} instance
	 */
	@Override
	public void injectMembers(final g instance) {
		// A null instance throws NullPointerException at this first field write.
		injectStyle(instance, this.styleProvider.get());
		injectStrings(instance, this.stringsProvider.get());
		injectPrimaryColor(instance, this.primaryColorProvider.get());
		// If a provider throws partway, fields set before it stay set on the instance.
		injectPlayer(instance, this.playerProvider.get());
	}
}
