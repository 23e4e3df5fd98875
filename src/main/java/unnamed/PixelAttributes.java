package unnamed;

/** Pixel format and type of texture data. */
public class PixelAttributes {
}
