package app.news.hilt;

/**
 * Injector for {@link NewsFragment}.
 */
public interface NewsFragmentInjector {

    /**
     * Injects the members of {@link NewsFragment}.
     *
     * @param instance Base class instance to inject members into.
     */
    void injectNewsFragment(NewsFragment instance);
}
