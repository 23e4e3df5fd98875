/*
 * Runnable that loads an image by path through getImage and passes it to the image view setter
 * selected by type codes 45 to 49. Any other code loads the image but sets nothing.
 */
package unnamed;

/**
 * load image by path then set to image view.<br>
 */
class ImageLoadTask2 implements Runnable {
	final UiBuilder ui;
	final String path;
	final int type;
	final ViewRoot imageView;
	final ImageReader owner;
	ImageLoadTask2(ImageReader owner, UiBuilder ui, String path, int type, ViewRoot imageView) {
		this.owner = owner;
		this.ui = ui;
		this.path = path;
		this.type = type;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		CachedImage img = ui.getImage(path);
		switch (type) {
		case 45:
			imageView.setNormalImage(img);
			break;
		case 46:
			imageView.setDisabledImage(img);
			break;
		case 47:
			imageView.setPressedImage(img);
			break;
		case 48:
			imageView.setHoveredImage(img);
			break;
		case 49:
			imageView.setDisabledPressedImage(img);
			break;
		}
	}
}
