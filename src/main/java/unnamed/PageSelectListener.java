/*
 * Callback that receives the number of the selected page.
 */
package unnamed;

public interface PageSelectListener {
    void onPageSelected(int pageNum);
}
