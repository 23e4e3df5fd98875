/*
 * Pairs a fixed page number with a mutable selected flag; PageSelectListener2 receives it when a
 * page is picked.
 */
package unnamed;

public class PageItem {

    private int pageNumber;

    private boolean selected;

    public PageItem(int pageNumber, boolean isSelected) {
        this.pageNumber = pageNumber;
        this.selected = isSelected;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean isSelected) {
        selected = isSelected;
    }

}
