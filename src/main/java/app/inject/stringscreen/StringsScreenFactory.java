package app.inject.stringscreen;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * {@link a} factory
 */
public final class StringsScreenFactory implements Factory<a> {
	
	/**
	 * {@link Languages.Language.Strings} provider
	 */
	private final Provider<Languages.Language.Strings> stringsProvider;
	
	/**
	 * Constructor
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 */
	public StringsScreenFactory(final Provider<Languages.Language.Strings> stringsProvider) {
		// Stored only; the provider is not queried until get() runs.
		this.stringsProvider = stringsProvider;
	}
	
	/**
	 * Create new {@link StringsScreenFactory}
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @return New {@link StringsScreenFactory}
	 */
	public static StringsScreenFactory create(final Provider<Languages.Language.Strings> stringsProvider) {
		// Static shortcut to the constructor; no provider is queried.
		return new StringsScreenFactory(stringsProvider);
	}
	
	/**
	 * Create a new instance
	 * @return Create new {@link a}
	 */
	public static a newInstance() {
		// The strings field is left unset here; get() injects it.
		return new a();
	}
	
	/**
	 * Get a {@link a} instance
	 * @return {@link a}
	 */
	@Override
	public a get() {
		// A new instance per call; strings is set after construction.
		a instance = newInstance();
		StringsScreenMembersInjector.injectStrings(instance, this.stringsProvider.get());
		return instance;
	}
}
