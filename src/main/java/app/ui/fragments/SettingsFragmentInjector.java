/*
 * Lets the generated fragment component inject a SettingsFragment's members.
 */
package app.ui.fragments;

public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
