/*
 * Immutable bundle of a style value, a size and a font wrapper; the constructor takes the style
 * first, then the size, then the font.
 */
package unnamed;

public class TextStyle {

    private final int style;
    private final int size;
    private final FontWrapper font;

    public TextStyle(int style, int size, FontWrapper font) {
        this.size = size;
        this.style = style;
        this.font = font;
    }

    public int getSize() {
        return size;
    }

    public int getStyle() {
        return style;
    }

    public FontWrapper getFont() {
        return font;
    }
}
