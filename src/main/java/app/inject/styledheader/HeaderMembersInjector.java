package app.inject.styledheader;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * {@link a} members injector
 */
public final class HeaderMembersInjector implements inject.MembersInjector<a> {
	
	/**
	 * {@link Styles.Style} provider
	 */
	private final dagger.internal.Provider<Styles.Style> styleProvider;
	
	/**
	 * {@link Languages.Language.Strings} provider
	 */
	private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;
	
	/**
	 * Constructor
	 * @param styleProvider {@link Styles.Style} provider
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 */
	public HeaderMembersInjector(final dagger.internal.Provider<Styles.Style> styleProvider,
								 final dagger.internal.Provider<Languages.Language.Strings> stringsProvider) {
		// Only stores the providers; each injectMembers call fetches values from them again.
		this.styleProvider = styleProvider;
		this.stringsProvider = stringsProvider;
	}
	
	/**
	 * Create new {@link HeaderMembersInjector}
	 * @param styleProvider {@link Styles.Style} provider
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @return New {@link HeaderMembersInjector}
	 */
	public static inject.MembersInjector<a> create(final dagger.internal.Provider<Styles.Style> styleProvider,
												   final dagger.internal.Provider<Languages.Language.Strings> stringsProvider) {
		// Returned as the MembersInjector interface, so only injectMembers is exposed.
		return new HeaderMembersInjector(styleProvider, stringsProvider);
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
		// Static so HeaderFactory can set the field without building an injector.
		instance.style = style;
	}
	
	/**
	 * Set the properties on the {@link a} instance
	 */
	@Override
	public void injectMembers(final a instance) {
		// A null instance throws NullPointerException at this first field write.
		injectStyle(instance, this.styleProvider.get());
		// If this provider throws, style is already set and stays set.
		injectStrings(instance, this.stringsProvider.get());
	}
}
