/*
 * Holds one decoded image with its source path and a single scaled copy, and rescales only when a
 * different target size is asked for.
 */
package unnamed;

public class CachedImage {
    private final Bitmap image;
    private final String path;
    private ImageWrapper scaled;
    private int cachedWidth, cachedHeight;

    public CachedImage(String path, Bitmap img) {
        this.image = img;
        this.path = path;
        if (image != null) {
            cachedWidth = img.getWidth();
            cachedHeight = img.getHeight();
        }
        scaled = img;
    }

    public int getWidth() {
        return image == null ? 0 : image.getWidth();
    }

    public int getHeight() {
        return image == null ? 0 : image.getHeight();
    }

    public Bitmap getImage() {
        return image;
    }

    /**
     * Only the last requested size is kept. With a 100x50 image, getScaled(100,50) returns the
     * original unscaled, and getScaled(200,100) scales once and reuses that copy on repeats.
     * Alternating between two sizes rescales on every call, and a null image always yields null.
     */
    public ImageWrapper getScaled(int width, int height) {
        if (cachedWidth != width || cachedHeight != height) {
            cachedWidth = width;
            cachedHeight = height;
            scaled = image == null ? null :
                    image.getScaledImage(width, height, 4);
        }
        return scaled;
    }

    @Override
    public String toString() {
        return "CImage{" + "path=" + path + '}' + super.hashCode();
    }
}
