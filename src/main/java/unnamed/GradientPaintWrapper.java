/*
 * Supplies a fixed two-point linear GradientPaint through PaintProvider, so
 * GraphicsWrapper.setPaintSource can install it on a canvas.
 */
package unnamed;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Paint;

public class GradientPaintWrapper implements PaintProvider {
	private final GradientPaint gradient;

	public GradientPaintWrapper(float x1, float y1, Color color1,
			float x2, float y2, Color color2) {
		gradient = new GradientPaint(x1, y1, color1, x2, y2, color2);
	}

	@Override
	public Paint getPaint() {
		return gradient;
	}

}
