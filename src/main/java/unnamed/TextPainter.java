/*
 * Draws one string with the configured colour and font, placed inside the area by the bit fields
 * of gravity. Lombok generates a setter for every field.
 */
package unnamed;

import java.awt.geom.Rectangle2D;

import lombok.Setter;

@Setter
public class TextPainter extends BasePainter {
	private UiColor color;
	private String text;
	private FontWrapper font;
	private int gravity = 17;

	@Override
	public void paintContent(GraphicsWrapper gl, int width, int height) {
		// Nothing is drawn until colour, text and font are all set.
		if (color == null || text == null || font == null) {
			return;
		}
		gl.setColor(color);
		gl.setFont(font);
		FontMetricsWrapper fm = gl.getFontMetricsWrapper(font);
		int ascent = fm.getAscent();
		// Draws at the top-left without measuring the string. The general path would give the same
		// spot, since 51 & 7 = 3 and 51 & 0x70 = 48 both fall to the defaults.
		if (gravity == 51) {
			gl.drawString(text, 0, ascent);
		} else {
			Rectangle2D size = fm.getStringBounds(text, gl);
			int w = (int) size.getWidth();
			int h = (int) size.getHeight();
			int x;
			// Low three bits: 1 centres horizontally and 5 aligns right, for example width 100 and
			// text 40 give x = 30. Anything else aligns left.
			switch (gravity & 7) {
				case 1:
					x = (width - w) >> 1;
					break;
				case 5:
					x = width - w;
					break;
				default:
					x = 0;
					break;
			}
			int y;
			// Bits 0x70: 16 centres vertically and 80 aligns to the bottom, otherwise the top. The
			// default 17 is 1 | 16, so text is centred both ways.
			switch (gravity & 0x70) {
				case 16:
					y = (height - h) >> 1;
					break;
				case 80:
					y = height - h;
					break;
				default:
					y = 0;
					break;
			}
			// drawString takes the baseline, so the ascent is added to the top y.
			gl.drawString(text, x, y + ascent);
		}
	}
}
