/*
 * Injection entry point that Hilt_ScheduleFragment casts its component to.
 */
package app.schedule2;

public interface ScheduleFragmentInjector {
  void injectScheduleFragment(ScheduleFragment scheduleFragment);
}
