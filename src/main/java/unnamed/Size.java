package unnamed;

import java.awt.Dimension;

/**
 * A width and height in pixels; negative values are the layout size codes (-1 match_parent,
 * -2 wrap_content).
 */
public class Size extends Dimension {

    public Size() {
    }

    public Size(int width, int height) {
        super(width, height);
    }

    public Size(Dimension d) {
        super(d);
    }
}
