/*
 * Rounded-rectangle border painter that, after the base paint, fills a small triangle marker
 * inside the same rounded outline. The triangle uses triangleColor, or the border colour when that
 * is null. Its path is cached and dropped when the size, direction or area size changes. Only
 * direction 6 draws anything, a triangle in the top-right corner.
 */
package unnamed;

import java.awt.geom.RoundRectangle2D;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @ToString
public class SelectedRoundRectBorderPainter extends RoundRectBorderPainter {
	/**
	 * Cached triangle outline. It is rebuilt on the next paint after being set to null.
	 */
	private PathWrapper path = null;
	private int triangleSize = 16;
	@Setter
	private UiColor triangleColor = null;
	private int triangleDirection = 6;
	private int lastWidth = -1;
	private int lastHeight = -1;
	/**
	 * One rectangle reused on every paint to describe the clip.
	 */
	private final RoundRectangle2D.Float clip = new RoundRectangle2D.Float();

	/**
	 * A new size drops the cached path so the next paint rebuilds it. An unchanged value keeps the
	 * path.
	 */
	public void setTriangleSize(int triangleSize) {
		if (this.triangleSize != triangleSize) {
			this.triangleSize = triangleSize;
			path = null;
		}
	}

	public void setTriangleDirection(int triangleDirection) {
		if (this.triangleDirection != triangleDirection) {
			this.triangleDirection = triangleDirection;
			this.path = null;
		}
	}

	@Override protected void paintArea(GraphicsWrapper gl, int x, int y, int w, int h) {
		super.paintArea(gl, x, y, w, h);
		UiColor color = (triangleColor == null ? getBorderColor() : triangleColor);
		// No marker is drawn when there is no colour to use or the size is below 1.
		boolean skipPaint = (color == null || triangleSize < 1);
		if (skipPaint) {
			return;
		}
		if (lastWidth != w || lastHeight != h) {
			path = null;
		}
		gl.setColor(color);
		clip.arcwidth = getArcWidth();
		clip.archeight = getArcHeight();
		clip.x = x;
		clip.y = y;
		clip.width = w;
		clip.height = h;
		// Clips to the same rounded rectangle so the triangle's outer corner follows the arc.
		gl.clip(clip);
		switch (triangleDirection) {
			case 5://not suported now
			{
				paintCenterInset(gl, x, y, w, h);
				break;
			}
			case 6:
			{
				drawTriangle(gl, x, y, w);
				break;
			}
			case 7://not suported now
			{
				drawCase7(gl, x, y, w, h);
				break;
			}
			case 8://not suported now
			{
				paintCenterInner(gl, x, y, w, h);
				break;
			}
		}
	}

	/**
	 * For example, x = 0, y = 0, w = 100 and size 16 give the points (84,0), (100,0) and (100,16),
	 * a right triangle in the top-right corner.
	 */
	private void drawTriangle(GraphicsWrapper gl, int x, int y, int w) {
		if (path == null) {
			path = new PathWrapper();
			path.moveTo(x + w - triangleSize, y);
			path.lineTo(x + w, y);
			path.lineTo(x + w, y + triangleSize);
		}
		gl.fillPath(path);
	}

	private void paintCenterInset(GraphicsWrapper gl, int x, int y, int w, int h) {
	}

	private void paintCenterInner(GraphicsWrapper gl, int x, int y, int w, int h) {

	}

	private void drawCase7(GraphicsWrapper gl, int x, int y, int w, int h) {
	}
}
