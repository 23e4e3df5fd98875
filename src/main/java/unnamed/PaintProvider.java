/*
 * Supplies an AWT Paint that drawing code can fill or stroke with.
 */
package unnamed;

import java.awt.Paint;

public interface PaintProvider {
    public Paint getPaint();
}
