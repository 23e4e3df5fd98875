/*
 * Decodes an image stream with ImageIO and wraps the result as a Bitmap.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class ImageDecoder {
    public static Bitmap decode(InputStream in) throws IOException {
        return new Bitmap(ImageIO.read(in));
    }
}
