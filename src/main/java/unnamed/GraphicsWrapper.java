/*
 * Wraps a Graphics2D so drawing calls take the program's own color, font, image, path and paint
 * wrappers and forward each to the canvas. Text goes through Swing's internal drawString, looked
 * up once by reflection in the static initializer. Plain Graphics.drawString is used when that
 * lookup or the call fails. Bordered round rectangles swap the stroke and restore it afterwards,
 * and isTranslucent reads the current composite.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.lang.reflect.Method;

import javax.swing.JComponent;

public class GraphicsWrapper {

	public final Graphics2D canvas;
	/**
	 * Stays null when the reflective lookup fails, and both drawString overloads then use
	 * Graphics.drawString directly.
	 */
	private static Method swingDrawString;

	static {
		try {
			Class clazz = Class.forName("sun.swing.SwingUtilities2");
			swingDrawString = clazz.getDeclaredMethod("drawString", JComponent.class, Graphics.class, String.class,
					int.class, int.class);
			Log.info("Graphics", "drawString=" + swingDrawString);
		} catch (Exception e) {
			Log.error("Graphics", e);
		}
	}

	public GraphicsWrapper(Graphics2D canvas) {
		this.canvas = canvas;
	}

	public void fillRect(int x, int y, int w, int h) {
		canvas.fillRect(x, y, w, h);
	}

	public void setColor(UiColor color) {
		canvas.setColor(color);
	}

	public void setFont(FontWrapper font) {
		if (font != null)// nullpnt
			canvas.setFont(font.font);
	}

	public void drawImage(ImageWrapper img, int x, int y, Object observer) {
		canvas.drawImage(img.image, x, y, null);
	}

	public void drawImage(ImageWrapper img, int x, int y, int width, int height,
			Object observer) {
		canvas.drawImage(img.image, x, y, width, height, null);
	}

	public void drawImage(ImageWrapper img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1,
			int sx2, int sy2, Object observer) {
		canvas.drawImage(img.image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}

	public FontMetricsWrapper getFontMetricsWrapper(FontWrapper f) {
		return new FontMetricsWrapper(canvas.getFontMetrics(f.font));
	}

	public void drawString(String txt, int x, int y) {
		if (swingDrawString != null) {
			try {
				// The target is static, so the receiver argument is null; no JComponent is
				// available here, so null is passed for it too, and x and y are autoboxed.
				swingDrawString.invoke(null, null, canvas, txt, x, y);
			} catch (Exception e) {
				Log.error("Graphics", e);
				// If the reflective call throws, the error is logged and the text is still drawn
				// with plain Graphics.drawString.
				canvas.drawString(txt, x, y);
			}
		} else
			canvas.drawString(txt, x, y);
	}

	public static void drawString(JComponent jc, Graphics g, String txt, int x, int y) {
		if (swingDrawString != null) {
			try {
				swingDrawString.invoke(null, jc, g, txt, x, y);
			} catch (Exception e) {
				Log.error("Graphics", e);
				g.drawString(txt, x, y);
			}
		} else
			g.drawString(txt, x, y);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		canvas.drawLine(x1, y1, x2, y2);
	}

	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		canvas.fillArc(x, y, width, height, startAngle, arcAngle);
	}

	public void translate(int x, int y) {
		canvas.translate(x, y);
	}

	public void setAntiAlias(boolean antiAlias) {
		canvas.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				antiAlias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	public void rotate(double angle, int x, int y) {
		// The angle is taken in degrees and converted to radians, then rotated about (x, y).
		canvas.rotate(Math.toRadians(angle), x, y);
	}

	public void fillRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight) {
		canvas.fillRoundRect(x, y, w, h, arcWidth, arcHeight);
	}

	public void drawRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight,
			int borderSize) {
		// The current stroke is saved and restored afterwards, so later drawing keeps its own
		// stroke.
		Stroke temp = canvas.getStroke();
		canvas.setStroke(new BasicStroke(borderSize, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		// A stroke is centred on the outline, so the rectangle is inset by half the border to keep
		// the line inside w by h. Example: borderSize 4, x 10, w 100 gives x 12, width 96, and the
		// stroke spans 10 to 110.
		canvas.drawRoundRect(x + borderSize / 2, y + borderSize / 2, w - borderSize, h - borderSize,
				arcWidth, arcHeight);
		canvas.setStroke(temp);
	}

	/*
	 * 设置渐变
	 */
	public void setPaintSource(PaintProvider paint) {
		canvas.setPaint(paint == null ? null : paint.getPaint());
	}

	public void fillPath(PathWrapper path) {
		if (path != null)
			canvas.fill(path.getPath());
	}

	public void clip(Shape shape) {

		canvas.clip(shape);
	}

	public void dispose() {
		canvas.dispose();
	}

	public boolean isTranslucent() {
		Composite composite = canvas.getComposite();
		// Only an AlphaComposite with alpha below 1 counts as translucent; any other composite
		// reports false.
		return (composite instanceof AlphaComposite)
				&& ((AlphaComposite) composite).getAlpha() < 1.0f;
	}

}
