/*
 * Extends java.awt.Color with named constants and a hexadecimal ARGB toString; it is the color
 * type the view readers produce and apply.
 */
package unnamed;

import java.awt.Color;

public class UiColor extends Color {
    private static final String TAG = "Color";

    /**
     * Built from 0 with alpha enabled, so every channel including alpha is zero, which makes it
     * fully transparent. ImportViewReader uses it as the container background.
     */
    public static final UiColor NO = new UiColor(0, true);
    /**
     * The single-int constructor ignores any alpha bits and makes the color opaque, so these
     * copies match the AWT constants.
     */
    public static final UiColor WHITE = new UiColor(Color.WHITE.getRGB());
    public static final UiColor GREEN = new UiColor(Color.GREEN.getRGB());
    public static final UiColor RED = new UiColor(Color.RED.getRGB());
    public static final UiColor BLUE = new UiColor(Color.BLUE.getRGB());
    public static final UiColor BLACK = new UiColor(Color.BLACK.getRGB());
    public static final UiColor LIGHT_GRAY = new UiColor(Color.LIGHT_GRAY.getRGB());
    public static final UiColor DARK_GRAY = new UiColor(Color.DARK_GRAY.getRGB());
    public static final UiColor GRAY = new UiColor(Color.GRAY.getRGB());
    public static final UiColor ORANGE = new UiColor(255, 200, 0);
    public static final UiColor MAGENTA =  new UiColor(255, 0, 255);
    public static final UiColor YELLOW =  new UiColor(255, 255, 0);
    public static final UiColor PINK =  new UiColor(255, 175, 175);
    public UiColor(int r, int g, int b) {
        super(r, g, b);
    }

    public UiColor(int r, int g, int b, int a) {
        super(r, g, b, a);
    }

    public UiColor(int rgb) {
        super(rgb);
    }

    public UiColor(int rgba, boolean hasalpha) {
        super(rgba, hasalpha);
    }

    public int getRgb() {
        return super.getRGB();
    }

    @Override
    public String toString() {
        // getRGB packs alpha into the top byte and toHexString drops leading zeros. WHITE
        // therefore prints as "Color{ argb=#ffffffff}" and NO as "Color{ argb=#0}".
        return "Color{ argb=#" + Integer.toHexString(getRgb()) + '}';
    }
}
