/*
 * Holds an AWT Font, created directly, by name, style and size, or from a font file; deriving a
 * new style and size returns a new wrapper.
 */
package unnamed;

import java.awt.Font;
import java.io.File;

public class FontWrapper {
	public final Font font;

	public FontWrapper(Font f) {
		font = f;
	}

	public FontWrapper(String name, int style, int size) {
		font = new Font(name, style, size);
	}

	public static FontWrapper createFont(int i, File fontFile) {
		try {
			return new FontWrapper(Font.createFont(i, fontFile));
		} catch (Throwable e) {
			Log.error("Font", e);
		}
		return null;
	}

	public FontWrapper deriveFont(int style, float sizeF) {
		return new FontWrapper(font.deriveFont(style, sizeF));
	}

}
