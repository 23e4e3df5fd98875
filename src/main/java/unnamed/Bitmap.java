/*
 * Wraps a java.awt BufferedImage as the platform image type and exposes its size, the raw image
 * and a new drawing context on each getGraphics call.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Bitmap extends ImageWrapper {
    public final BufferedImage image;

    public Bitmap(BufferedImage img) {
        super(img);
        this.image = img;
    }

    /**
     * format is a BufferedImage image-type constant and is passed straight to its constructor.
     */
    public Bitmap(int width, int height, int format) {
        this(new BufferedImage(width, height, format));
    }

    public GraphicsWrapper getGraphics() {
        return new GraphicsWrapper((Graphics2D) image.getGraphics());
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public Object getImage() {
        return image;
    }
}
