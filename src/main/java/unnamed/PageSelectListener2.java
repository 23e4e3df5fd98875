/*
 * Receives the PageItem of a page when that page is selected.
 */
package unnamed;

public interface PageSelectListener2 {
    void onPageSelected(PageItem selectedItem);
}
