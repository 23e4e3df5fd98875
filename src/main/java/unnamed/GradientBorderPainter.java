/*
 * Paints a border borderSize pixels wide inside the given area. Straight sides use linear
 * gradients running from borderColor at the outer edge to centerColor on the inner side. Corners
 * where two painted sides meet are filled with quarter arcs that use a radial gradient centred on
 * the inner corner point. direction selects sides to leave out; after the setters have run, each
 * paintContent call reads the current fields.
 */
package unnamed;

public class GradientBorderPainter extends BasePainter {
	/**
	 * Gradient stops for the radial corner paints: centerColor sits at the corner centre and
	 * borderColor at radius borderSize.
	 */
	public static final float[] fractions = new float[]{0.0F, 1F};
	private UiColor borderColor;
	private UiColor centerColor;
	private int arcWidth;
	private int arcHeight;
	private int borderSize;
	private int direction;

	public GradientBorderPainter() {
		// borderColor starts as UiColor.NO. centerColor stays null until it is set, and while it
		// is null nothing is painted.
		borderColor = UiColor.NO;
	}

	@Override
	public void paintContent(GraphicsWrapper gl, final int width, int height) {
		// Nothing is painted for an empty area or when borderSize is zero or negative.
		if (centerColor != null && width > 0 && height > 0 && borderSize > 0) {
			boolean paintTop = true;
			boolean paintLeft = true;
			boolean paintRight = true;
			boolean paintBottom = true;
			// Codes 1 to 4 drop the right, bottom, left or top side. Codes 5 to 8 drop bottom and
			// right, bottom and left, top and left, or top and right. Any other value paints all
			// four sides.
			switch (direction) {
				case 1:
					paintRight = false;
					break;
				case 2:
					paintBottom = false;
					break;
				case 3:
					paintLeft = false;
					break;
				case 4:
					paintTop = false;
					break;
				case 5:
					paintBottom = false;
					paintRight = false;
					break;
				case 6:
					paintBottom = false;
					paintLeft = false;
					break;
				case 7:
					paintTop = false;
					paintLeft = false;
					break;
				case 8:
					paintTop = false;
					paintRight = false;
					break;
			}
			paintBorder(gl, width, height, paintLeft, paintTop, paintRight, paintBottom);
		}
	}

	private void paintBorder(GraphicsWrapper gl, final int width, int height, boolean paintLeft, boolean paintTop, boolean paintRight,
							 boolean paintBottom) {
		// Radial paint centred on the bottom-left inner corner at (borderSize, height -
		// borderSize). The right side reuses it after a translation.
		RadialPaintProvider radialGradientPaint = new RadialPaintProvider(borderSize, height - borderSize, borderSize, fractions,
		new UiColor[]{centerColor, borderColor});
		// Radial paint centred on the top-left inner corner at (borderSize, borderSize).
		RadialPaintProvider topRadialGradientPaint = new RadialPaintProvider(borderSize, borderSize, borderSize, fractions,
		new UiColor[]{centerColor, borderColor});
		//左边
		int	h = height - (paintTop ? borderSize : (borderSize / 2)) - (paintBottom ? borderSize : (borderSize / 2));
		int	w = borderSize;
		// Side strips start below the top corner when the top is painted, or borderSize/2 down
		// when it is not, and h is shortened by the same amount at each end. For example, with
		// height 100, borderSize 10, top painted and bottom not, y = 10 and h = 100 - 10 - 5 = 85.
		int	y = (paintTop ? borderSize : (borderSize / 2));
		if (paintLeft) {
			int	x = 0;
			// Horizontal gradient with borderColor at x = 0 and centerColor at the inner edge.
			GradientPaintWrapper gradientPaint = new GradientPaintWrapper(x, y, borderColor, x + w, y, centerColor);
			gl.setPaintSource(gradientPaint);
			gl.fillRect(x, y, w, h);
			if (paintTop) {
				gl.setPaintSource(topRadialGradientPaint);
				// Quarter arc from 90° to 180° inside the 2·borderSize square at the origin, which
				// is the top-left corner.
				gl.fillArc(0, 0, borderSize * 2, borderSize * 2, 90, 90);
			}
			if (paintBottom) {
				gl.setPaintSource(radialGradientPaint);
				// Quarter arc from 180° to 270°, which is the bottom-left corner.
				gl.fillArc(0, height - borderSize * 2, borderSize * 2, borderSize * 2, 180, 90);
			}
		}
		if (paintRight) {
			//右边	
			int	x = width - borderSize;
			// The colours are reversed relative to the left strip so that the outer edge, here at
			// x + w, is still borderColor.
			GradientPaintWrapper gradientPaint = new GradientPaintWrapper(x, y, centerColor, x + w, y, borderColor);
			gl.setPaintSource(gradientPaint);
			gl.fillRect(x, y, w, h);
			if (paintTop) {
				int	translateX = width - borderSize * 2;
				// Translating by width - 2·borderSize lets the paint centred at x = borderSize
				// serve the right corner, whose centre is at width - borderSize. The translation
				// is undone right after so later fills use the original origin.
				gl.translate(translateX, 0);
				gl.setPaintSource(topRadialGradientPaint);
				gl.fillArc(0, 0, borderSize * 2, borderSize * 2, 0, 90);
				gl.translate(-translateX, 0);
			}
			if (paintBottom) {
				int	translateX = width - borderSize * 2;
				gl.translate(translateX, 0);
				gl.setPaintSource(radialGradientPaint);
				// Quarter arc from -90° to 0°, which is the bottom-right corner.
				gl.fillArc(0, height - borderSize * 2, borderSize * 2, borderSize * 2, -90, 90);
				gl.translate(-translateX, 0);
			}
		}
		if (paintTop) {

			//上边
			int			x = (paintLeft ? borderSize : 0);
			y = 0;
			// The top strip spans between the painted side strips. For example, width 200,
			// borderSize 10 and both sides painted give x = 10 and w = 180. When a side is
			// omitted, the strip runs to that edge and has no corner arc there.
			w = width - (paintLeft ? borderSize : 0) - (paintRight ? borderSize : 0);
			h = borderSize;
			// Vertical gradient with borderColor at y = 0, fading to centerColor at the bottom of
			// the strip.
			GradientPaintWrapper gradientPaint = new GradientPaintWrapper(x, y, borderColor, x, y + h, centerColor);
			gl.setPaintSource(gradientPaint);
			gl.fillRect(x, y, w, h);
		}
		if (paintBottom) {
			//下边
			int x = paintLeft ? borderSize : 0;
			y = (height - borderSize);
			w = width - (paintLeft ? borderSize : 0) - (paintRight ? borderSize : 0);
			h = borderSize;
			// Reversed vertical gradient, so borderColor lies on the bottom edge of the area.
			GradientPaintWrapper gradientPaint = new GradientPaintWrapper(x, y, centerColor, x, y + h, borderColor);
			gl.setPaintSource(gradientPaint);
			gl.fillRect(x, y, w, h);
		}
	}

	public void setBorderColor(UiColor borderColor) {
		this.borderColor = borderColor;
	}

	public void setCenterColor(UiColor centerColor) {
		this.centerColor = centerColor;
	}

	public void setArcWidth(int arcWidth) {
		this.arcWidth = arcWidth;
	}

	public void setArcHeight(int arcHeight) {
		this.arcHeight = arcHeight;
	}

	public void setBorderSize(int borderSize) {
		this.borderSize = borderSize;
	}

	/**
	 * Takes effect on the next paint. See paintContent for the codes.
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

}
