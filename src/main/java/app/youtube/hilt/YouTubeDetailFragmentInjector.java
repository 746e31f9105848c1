package app.youtube.hilt;

/**
 * Injector for {@link YouTubeDetailFragment}.
 */
public interface YouTubeDetailFragmentInjector {

    /**
     * Injects the members of {@link YouTubeDetailFragment}.
     *
     * @param instance Base class instance to inject members into.
     */
    void injectYouTubeDetailFragment(YouTubeDetailFragment instance);
}
