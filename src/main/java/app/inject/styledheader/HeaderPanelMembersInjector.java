package app.inject.styledheader;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * {@link h} members injector
 */
public final class HeaderPanelMembersInjector implements inject.MembersInjector<h> {
	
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
	public HeaderPanelMembersInjector(final dagger.internal.Provider<Styles.Style> styleProvider,
									  final dagger.internal.Provider<Languages.Language.Strings> stringsProvider) {
		// Only stores the providers; each injectMembers call fetches values from them again.
		this.styleProvider = styleProvider;
		this.stringsProvider = stringsProvider;
	}
	
	/**
	 * Create new {@link HeaderPanelMembersInjector}
	 * @param styleProvider {@link Styles.Style} provider
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @return New {@link HeaderPanelMembersInjector}
	 */
	public static inject.MembersInjector<h> create(final dagger.internal.Provider<Styles.Style> styleProvider,
												   final dagger.internal.Provider<Languages.Language.Strings> stringsProvider) {
		// Returned as the MembersInjector interface, so only injectMembers is exposed.
		return new HeaderPanelMembersInjector(styleProvider, stringsProvider);
	}
	
	/**
	 * Set the {@link h#strings}
	 * @param instance {@link h}
	 * @param strings {@link Languages.Language.Strings}
	 */
	public static void injectStrings(h instance,
									 Languages.Language.Strings strings) {
		// Overwrites any earlier value; a null is stored without a check.
		instance.strings = strings;
	}
	
	/**
	 * Set the {@link h#style}
	 * @param instance {@link h}
	 * @param style {@link Styles.Style}
	 */
	public static void injectStyle(h instance,
								   Styles.Style style) {
		// Static so HeaderPanelFactory can set the field without building an injector.
		instance.style = style;
	}
	
	/**
	 * Set the properties on the {@link h} instance
	 */
	@Override
	public void injectMembers(final h instance) {
		// A null instance throws NullPointerException at this first field write.
		injectStyle(instance, this.styleProvider.get());
		// If this provider throws, style is already set and stays set.
		injectStrings(instance, this.stringsProvider.get());
	}
}
