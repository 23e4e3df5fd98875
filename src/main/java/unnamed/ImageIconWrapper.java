/*
 * Adapts a Swing ImageIcon, or a Bitmap's image turned into one, into an IconWrapper that
 * delegates to it.
 */
package unnamed;

import javax.swing.ImageIcon;

public class ImageIconWrapper extends IconWrapper{
	private final ImageIcon imageIcon;

	public ImageIconWrapper(ImageIcon img) {
		super(img);
		this.imageIcon = img;
	}

	public ImageIconWrapper(Bitmap img) {
		this(new ImageIcon(img.image));
	}

}
