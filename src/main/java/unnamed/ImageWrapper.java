/*
 * Holds an AWT Image; getScaledImage wraps Image.getScaledInstance for the given size and hints.
 */
package unnamed;

import java.awt.Image;

public class ImageWrapper {
	public final Image image;

	public ImageWrapper(Image bmp) {
		image = bmp;
	}

	public ImageWrapper getScaledImage(int targetWidth, int targetHeight,
			int hints) {
		return new ImageWrapper(image.getScaledInstance(targetWidth,
				targetHeight, hints));
	}

}
