package app.inject.styledheader;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * {@link h} factory
 */
public final class HeaderPanelFactory implements Factory<h> {
	
	/**
	 * {@link Styles.Style} provider
	 */
	private final Provider<Styles.Style> styleProvider;
	
	/**
	 * {@link Languages.Language.Strings} provider
	 */
	private final Provider<Languages.Language.Strings> stringsProvider;
	
	/**
	 * Constructor
	 * @param styleProvider {@link Styles.Style} provider
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 */
	public HeaderPanelFactory(final Provider<Styles.Style> styleProvider,
							  final Provider<Languages.Language.Strings> stringsProvider) {
		// Providers are only stored; none is queried before get() runs.
		this.styleProvider = styleProvider;
		this.stringsProvider = stringsProvider;
	}
	
	/**
	 * Create new {@link HeaderPanelFactory}
	 * @param styleProvider {@link Styles.Style} provider
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @return New {@link HeaderPanelFactory}
	 */
	public static HeaderPanelFactory create(final Provider<Styles.Style> styleProvider,
											final Provider<Languages.Language.Strings> stringsProvider) {
		// Static shortcut to the constructor; it also queries no provider.
		return new HeaderPanelFactory(styleProvider, stringsProvider);
	}
	
	/**
	 * Create a new instance
	 * @return Create new {@link h}
	 */
	public static h newInstance() {
		// Fields are left unset here; get() injects style and strings.
		return new h();
	}
	
	/**
	 * Get a {@link h} instance
	 * @return {@link h}
	 */
	@Override
	public h get() {
		// Each call gives a new instance; nothing is cached between calls.
		h instance = newInstance();
		// Style is set before strings, both after the constructor has returned.
		HeaderPanelMembersInjector.injectStyle(instance, this.styleProvider.get());
		HeaderPanelMembersInjector.injectStrings(instance, this.stringsProvider.get());
		return instance;
	}
}
