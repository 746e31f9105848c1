/*
 * Lets the generated fragment component inject a CategoriesFragment's members.
 */
package app.ui.categories;

public interface CategoriesFragmentInjector {
    void injectCategoriesFragment(CategoriesFragment categoridesFragment);
}
