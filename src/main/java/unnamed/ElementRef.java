/*
 * Holds a path, a mutable offset, width and height bases and a type code. The resource is always
 * null, and the element stays null until setElement is called.
 */
package unnamed;

/**
 * reference to a UI element by path and offset.<br>
 */
public class ElementRef {
    private final String path;
    private int offset;

    private final int widthBase;
    private final int heightBase;
    private final ElementNode resource;
    private UiElement element;
    private final int type;

    public ElementRef(String path, int off, int widthBase, int heightBase, int type) {
        this.path = path;
        this.offset = off;
        this.widthBase = widthBase;
        this.heightBase = heightBase;
        this.resource = null;
        this.type = type;
    }

    public int getOffset() {
        return offset;
    }

    public UiElement getElement() {
        return element;
    }

    public void setElement(UiElement element) {
        this.element = element;
    }
}
