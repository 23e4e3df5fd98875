/*
 * Fills the area with an anti-aliased rounded rectangle in one colour. Lombok generates getters
 * and toString. direction stretches the rectangle by arcWidth or arcHeight past one or two edges,
 * which pushes those corners beyond the width×height area so only the remaining corners show
 * rounded.
 */
package unnamed;

import lombok.Getter;
import lombok.ToString;

@SuppressWarnings("All") @Getter @ToString
public class RoundRectPainter extends BasePainter implements DecoratedPainter {
	private UiColor color;
	private int arcWidth;
	private int arcHeight;
	private int direction = 0;

	public RoundRectPainter() {
		super();
	}

	public RoundRectPainter(UiColor color, int arcWidth, int arcHeight) {
		super();
		this.color = color;
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}

	@Override
	public void paintContent(GraphicsWrapper gl, int width, int height) {
		gl.setAntiAlias(true);
		gl.setColor(color);
		int w = width;
		int h = height;
		int y = 0;
		int x = 0;
		// Codes 1 to 4 push the right, bottom, left or top corners out. 5 leaves only top-left
		// rounded, 6 top-right, 7 bottom-right and 8 bottom-left. For example, width 100, arcWidth
		// 20 and code 3 give x = -20 and w = 120, so the shape covers -20 to 100. Other values
		// draw all four corners rounded.
		switch (direction) {
			case 1:
				w = width + arcWidth;
				break;
			case 2:
				h = height + arcHeight;
				break;
			case 3:
				x = -arcWidth;
				w = width + arcWidth;
				break;
			case 4:
				y = -arcHeight;
				h = height + arcHeight;
				break;
			case 5:
				w = width + arcWidth;
				h = height + arcHeight;
				break;
			case 6:
				x = -arcWidth;
				w = width + arcWidth;
				h = height + arcHeight;
				break;
			case 7:
				x = -arcWidth;
				y = -arcHeight;
				w = width + arcWidth;
				h = height + arcHeight;
				break;
			case 8:
				y = -arcHeight;
				h = height + arcHeight;
				w = width + arcWidth;
				break;
		}
		gl.fillRoundRect(x, y, w, h, arcWidth, arcHeight);
	}

	/**
	 * Returns this so calls can be chained.
	 */
	public RoundRectPainter setDirection(int direction) {
		this.direction = direction;
		return this;
	}
}
