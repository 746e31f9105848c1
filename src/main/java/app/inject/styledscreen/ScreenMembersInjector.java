package app.inject.styledscreen;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * {@link a} members injector
 */
public final class ScreenMembersInjector implements inject.MembersInjector<a> {
	
	/**
	 * {@link Languages.Language.Strings} provider
	 */
	private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;
	
	/**
	 * {@link Styles.Style} provider
	 */
	private final dagger.internal.Provider<Styles.Style> styleProvider;
	
	/**
	 * Constructor
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @param styleProvider {@link Styles.Style} provider
	 */
	public ScreenMembersInjector(final dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
								 final dagger.internal.Provider<Styles.Style> styleProvider) {
		// Only stores the providers; each injectMembers call fetches values from them again.
		this.stringsProvider = stringsProvider;
		this.styleProvider = styleProvider;
	}
	
	/**
	 * Create new {@link ScreenMembersInjector}
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @param styleProvider {@link Styles.Style} provider
	 * @return New {@link ScreenMembersInjector}
	 */
	public static inject.MembersInjector<a> create(final dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
												   final dagger.internal.Provider<Styles.Style> styleProvider) {
		// Returned as the MembersInjector interface, so only injectMembers is exposed.
		return new ScreenMembersInjector(stringsProvider, styleProvider);
	}
	
	/**
	 * Set the {@link a#strings}
	 * @param instance {@link a}
	 * @param strings {@link Languages.Language.Strings}
	 */
	public static void injectStrings(a instance,
									 Languages.Language.Strings strings) {
		// Overwrites any earlier value; a null is stored without a check.
		instance.strings = strings;
	}
	
	/**
	 * Set the {@link a#style}
	 * @param instance {@link a}
	 * @param style {@link Styles.Style}
	 */
	public static void injectStyle(a instance,
								   Styles.Style style) {
		// Static so ScreenFactory can set the field without building an injector.
		instance.style = style;
	}
	
	/**
	 * Set the properties on the {@link a} instance
	 */
	@Override
	public void injectMembers(final a instance) {
		// A null instance throws NullPointerException at this first field write.
		injectStrings(instance, this.stringsProvider.get());
		// If this provider throws, strings is already set and stays set.
		injectStyle(instance, this.styleProvider.get());
	}
}
