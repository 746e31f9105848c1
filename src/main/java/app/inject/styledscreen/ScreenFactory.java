package app.inject.styledscreen;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * {@link a} factory
 */
public final class ScreenFactory implements Factory<a> {
	
	/**
	 * {@link Languages.Language.Strings} provider
	 */
	private final Provider<Languages.Language.Strings> stringsProvider;
	
	/**
	 * {@link Styles.Style} provider
	 */
	private final Provider<Styles.Style> styleProvider;
	
	/**
	 * Constructor
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @param styleProvider {@link Styles.Style} provider
	 */
	public ScreenFactory(final Provider<Languages.Language.Strings> stringsProvider,
						 final Provider<Styles.Style> styleProvider) {
		// Providers are only stored here; none is queried until get() runs.
		this.stringsProvider = stringsProvider;
		this.styleProvider = styleProvider;
	}
	
	/**
	 * Create new {@link ScreenFactory}
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @param styleProvider {@link Styles.Style} provider
	 * @return New {@link ScreenFactory}
	 */
	public static ScreenFactory create(final Provider<Languages.Language.Strings> stringsProvider,
									   final Provider<Styles.Style> styleProvider) {
		// Static shortcut to the constructor; it also queries no provider.
		return new ScreenFactory(stringsProvider, styleProvider);
	}
	
	/**
	 * Create a new instance
	 * @return Create new {@link a}
	 */
	public static a newInstance() {
		// Returns an instance with no fields injected; get() fills them in.
		return new a();
	}
	
	/**
	 * Get a {@link a} instance
	 * @return {@link a}
	 */
	@Override
	public a get() {
		// Every call builds a new instance; nothing is cached between calls.
		a instance = newInstance();
		// Fields are set after the constructor returns, so the constructor never sees them.
		ScreenMembersInjector.injectStrings(instance, this.stringsProvider.get());
		ScreenMembersInjector.injectStyle(instance, this.styleProvider.get());
		return instance;
	}
}
