package app.inject.stringscreen;

import com.renvolia.templateapp.core.languages.Languages;

/**
 * {@link a} members injector
 */
public final class StringsScreenMembersInjector implements inject.MembersInjector<a> {
	
	/**
	 * {@link Languages.Language.Strings} provider
	 */
	private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;
	
	/**
	 * Constructor
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 */
	public StringsScreenMembersInjector(final dagger.internal.Provider<Languages.Language.Strings> stringsProvider) {
		// Stored only; each injectMembers call queries the provider again.
		this.stringsProvider = stringsProvider;
	}
	
	/**
	 * Create new {@link StringsScreenMembersInjector}
	 * @param stringsProvider {@link Languages.Language.Strings} provider
	 * @return New {@link StringsScreenMembersInjector}
	 */
	public static inject.MembersInjector<a> create(final dagger.internal.Provider<Languages.Language.Strings> stringsProvider) {
		// Returned as the MembersInjector interface, so only injectMembers is exposed.
		return new StringsScreenMembersInjector(stringsProvider);
	}
	
	/**
	 * Set the {@link a#strings}
	 * @param instance {@link a}
	 * @param strings {@link Languages.Language.Strings}
	 */
	public static void injectStrings(a instance,
									 Languages.Language.Strings strings) {
		// Replaces any earlier value; a null is stored as is.
		instance.strings = strings;
	}
	
	/**
	 * Set the properties on the {@link a} instance
	 */
	@Override
	public void injectMembers(final a instance) {
		// A null instance throws NullPointerException at the field write.
		injectStrings(instance, this.stringsProvider.get());
	}
}
