/*
 * Lets the generated fragment component inject a PushTokenActionFragment's members.
 */
package app.ui.fragments;

public interface PushTokenActionFragmentInjector {
    void injectPushNotificationTokenActionFragment(PushTokenActionFragment pushTokenActionFragment);
}
