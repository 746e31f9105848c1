package hilt.ui;

/**
 * The generated component is cast to this type in HiltFragment.injectIfNeeded.
 */
public interface TracksFragmentInjector {
  void injectTracksFragment(TracksFragment tracksFragment);
}
