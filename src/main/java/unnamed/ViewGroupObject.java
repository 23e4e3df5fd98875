package unnamed;

/**
 * A view group that supports clipping, padding and adding children.
 */
public interface ViewGroupObject extends ViewObject {
    void setClipChildren(boolean clipChildren);

    void setPadding(int start, int end, int top, int bottom);

    void addChild(ViewObject found);
}
