/*
 * Option model made of a title, a selected flag and an optional id, with a constructor for each
 * combination. An unset flag defaults to false, and an unset title or id defaults to null. Every
 * field has a setter, so the same item can be reselected, renamed or re-identified in place.
 */
package unnamed;

public class SelectableItem {

    private String titleResource;
    private boolean isSelected;
    private String id;

    public SelectableItem(String titleResource) {
        this.titleResource = titleResource;
    }

    public SelectableItem(String titleResource, boolean isSelected) {
        this.titleResource = titleResource;
        this.isSelected = isSelected;
    }

    public SelectableItem(String titleResource, String id) {
        this.titleResource = titleResource;
        this.id = id;
    }

    public SelectableItem(String titleResource, boolean isSelected, String id) {
        this.titleResource = titleResource;
        this.isSelected = isSelected;
        this.id = id;
    }


    public String getTitleResource() {
        return titleResource;
    }

    public void setTitleResource(String titleResource) {
        this.titleResource = titleResource;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
