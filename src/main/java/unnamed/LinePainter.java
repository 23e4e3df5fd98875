/*
 * Draws one line in a single colour between two points given as fractions of the padded area;
 * nothing is drawn when no colour is set.
 */
package unnamed;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 画线条
 */
@Getter
@Setter
@ToString
public class LinePainter extends BasePainter
{

    private float x1, y1, x2, y2;

    private UiColor color;

    @Override
    public void paintContent(GraphicsWrapper gl, int width, int height)
    {

        if (color == null)
            return;

        // Fractions are scaled by the area and truncated, e.g. x1 0.5 on width 101 gives 50.
        int ix1 = (int) (x1 * width);
        int iy1 = (int) (y1 * height);
        int ix2 = (int) (x2 * width);
        int iy2 = (int) (y2 * height);

        gl.setColor(color);
        gl.drawLine(ix1, iy1, ix2, iy2);

    }
}
