/*
 * Draws an ellipse or a capsule with a ring of the border colour around a fill of the centre
 * colour. type picks the shape: 1 rounds the left and right ends, 2 rounds the top and bottom
 * ends, and any other value fills an ellipse over the whole area. Each path fills the outer shape
 * in borderColor and then paints a shape inset by borderSize in centerColor over it, so the
 * visible ring is borderSize thick. The capsule paths read the RGB of both colours, so both need
 * to be set for those types.
 */
package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 圆角框
 */
@AllArgsConstructor
@Getter
@Setter
@ToString
public class CircleBorderPainter extends BasePainter
{

    /**
     * Leaves borderSize and type at 0 and both colours null, so the ellipse shape is the default.
     */
    public CircleBorderPainter(){}

    private int borderSize;

    private UiColor borderColor, centerColor;

    /**
     * 1 gives a horizontal capsule, 2 a vertical capsule, and anything else a full ellipse.
     */
    private int type;

    private void paintHorizontalEnds(GraphicsWrapper gl, int width, int height)
    {
    	// When both colours share an RGB value, a single round rect with arcs equal to the height
    	// draws the whole capsule at once.
    	if (centerColor.getRgb() == borderColor.getRgb())
    	{
    		gl.fillRoundRect(0, 0, width, height, height, height);
    		return;
    	}
    	int diff = borderSize;
    	// Half-circles of diameter height sit at each end: the left one spans 90 to 270 degrees
    	// and the right one -90 to 90.
    	gl.fillArc(0, 0, height, height, 90, 180);
    	gl.fillArc(width - height, 0, height, height, -90, 180);
    	// The straight middle runs between the two semicircle centres. Example: width 100 and
    	// height 20 give x 9 and centerWidth 81, covering x 9 to 90.
    	int centerWidth = width - height + 1;
    	int x = (height - 1) / 2;
    	// Top and bottom border strips, each borderSize tall.
    	gl.fillRect(x, 0, centerWidth, diff);
    	gl.fillRect(x, height - diff, centerWidth, diff);
    	gl.setColor(centerColor);
    	// The inner capsule has diameter height minus twice the border, e.g. 20 - 2*3 = 14, and is
    	// offset by the border on each side.
    	int newSize = height - diff * 2;
    	gl.fillArc(diff, diff, newSize, newSize, 90, 180);
    	gl.fillArc(width - height + diff, diff, newSize, newSize, -90, 180);
    	gl.fillRect(x, diff, centerWidth, height - diff - diff);
    }
    private void paintVerticalEnds(GraphicsWrapper gl, int width, int height)
    {
    	if (centerColor.getRgb() == borderColor.getRgb())
    	{
    		gl.fillRoundRect(0, 0, width, height, width, width);
    		return;
    	}
    	int diff = borderSize;
    	// The same construction rotated: semicircles of diameter width at the top (0 to 180
    	// degrees) and bottom (180 to 360), joined by side strips.
    	gl.fillArc(0, 0, width, width, 0, 180);
    	gl.fillArc(0, height - width, width, width, 180, 180);
    	int centerHeight = height - width + 1;
    	int y = (width - 1) / 2;
    	gl.fillRect(0, y, diff, centerHeight);
    	gl.fillRect(width - diff, y, diff, centerHeight);
    	gl.setColor(centerColor);
    	int newSize = width - diff * 2;
    	gl.fillArc(diff, diff, newSize, newSize, 0, 180);
    	gl.fillArc(diff, height - width + diff, newSize, newSize, 180, 180);
    	gl.fillRect(diff, y, width - diff - diff, centerHeight);
    }

    @Override
    public void paintContent(GraphicsWrapper gl, int width, int height)
    {
    	gl.setAntiAlias(true);
    	gl.setColor(borderColor);
    	int diff = borderSize;

    	switch (type)
    	{
    	case 1:
    		this.paintHorizontalEnds(gl, width, height);
    		break;
    	case 2:
    		this.paintVerticalEnds(gl, width, height);
    		break;
    	default:
    		// Default: an ellipse filling the area, with the centre ellipse shrunk by borderSize
    		// on every side.
    		gl.fillArc(0, 0, width, height, 0, 360);
    		gl.setColor(centerColor);
    		gl.fillArc(diff, diff, width - diff * 2, height - diff * 2, 0, 360);
    		break;
    	}
    }

}
