package app.inject.styledheader;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * {@link a} factory
 */
public final class HeaderFactory implements Factory<a> {
	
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
	public HeaderFactory(final Provider<Styles.Style> styleProvider,
						 final Provider<Languages.Language.Strings> stringsProvider) {
		// Providers are only stored; none is queried before get() runs.
		this.styleProvider = styleProvider;
		this.stringsProvider = stringsProvider;
	}
	
	/**
	 * Create new {@link HeaderFactory}
	 * @param styleProvider {@link Styles.Style} provider
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @return New {@link HeaderFactory}
	 */
	public static HeaderFactory create(final Provider<Styles.Style> styleProvider,
									   final Provider<Languages.Language.Strings> stringsProvider) {
		// Static shortcut to the constructor; it also queries no provider.
		return new HeaderFactory(styleProvider, stringsProvider);
	}
	
	/**
	 * Create a new instance
	 * @return Create new {@link a}
	 */
	public static a newInstance() {
		// Fields are left unset here; get() injects style and strings.
		return new a();
	}
	
	/**
	 * Get a {@link a} instance
	 * @return {@link a}
	 */
	@Override
	public a get() {
		// Each call gives a new instance; nothing is cached between calls.
		a instance = newInstance();
		// Style is set before strings, both after the constructor has returned.
		HeaderMembersInjector.injectStyle(instance, this.styleProvider.get());
		HeaderMembersInjector.injectStrings(instance, this.stringsProvider.get());
		return instance;
	}
}
