/*
 * Holds a mouse event's source view, button, coordinates and modifier mask; the getters expose
 * only the button and the position.
 */
package unnamed;

public class MouseEventInfo {
    private final ViewObject source;
    private final int button;
    private final int x;
    private final int y;
    private int modifiers;

    public MouseEventInfo(ViewObject source, int button, int x, int y, int modifiers) {
        this.source = source;
        this.button = button;
        this.x = x;
        this.y = y;
        this.modifiers = modifiers;
    }

    public int getButton() {
        return button;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
