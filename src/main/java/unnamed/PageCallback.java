/*
 * Callback pair reporting a page position on selection and on change.
 */
package unnamed;

public interface PageCallback {

    void onPageSelected(int position);

    void onPageChanged(int position);

}
