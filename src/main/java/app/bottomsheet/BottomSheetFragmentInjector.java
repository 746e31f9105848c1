/*
 * Injection entry point that Hilt_ActionBottomSheetFragment casts its component to.
 */
package app.bottomsheet;

public interface BottomSheetFragmentInjector {
  void injectActionBottomSheetFragment(ActionBottomSheetFragment actionBottomSheetFragment);
}
