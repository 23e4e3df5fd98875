/*
 * Exposes a held AWT FontMetrics for ascent queries and for string bounds measured against the
 * Graphics2D inside a GraphicsWrapper.
 */
package unnamed;

import java.awt.FontMetrics;
import java.awt.geom.Rectangle2D;

public class FontMetricsWrapper {
	private final FontMetrics metrics;

	public FontMetricsWrapper(FontMetrics fontMetrics) {
		metrics = fontMetrics;
	}

	public int getAscent() {
		return metrics.getAscent();
	}

	public Rectangle2D getStringBounds(String txt, GraphicsWrapper gl) {
		return metrics.getStringBounds(txt, gl.canvas);
	}

}
