/*
 * Fills the padded area with a linear two-colour gradient that starts at the top-left corner and
 * runs either downward or across.
 */
package unnamed;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GradientPainter extends BasePainter
{

	private int direction = 2;

	private UiColor color1 = UiColor.NO, color2 = UiColor.BLACK;
	@Override
	public void paintContent(GraphicsWrapper gl, int width, int height)
	{
		// Only direction 2 gives a vertical gradient ending at (0, height); every other value runs
		// horizontally to (width, 0).
		boolean vertical = direction == 2;//x1 == x2
		GradientPaintWrapper paint = new GradientPaintWrapper(
				0, 0,
				color1,
				vertical ? 0 : width,
				vertical ? height : 0,
				color2);
		gl.setPaintSource(paint);
		gl.fillRect(0, 0, width, height);
		// Clears the paint source so later drawing does not use this gradient.
		gl.setPaintSource((PaintProvider) null);
	}
}
