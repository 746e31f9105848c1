package app.ui.base;

/** Injects the fragments of this package. */
public interface FragmentInjector {
  /** Injects members into {@link OnDemandDownloadsFragment} instances. */
  void injectOnDemandDownloadsFragment(OnDemandDownloadsFragment fragment);
}
