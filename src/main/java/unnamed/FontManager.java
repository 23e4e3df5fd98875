/*
 * Hands out fonts by style and size, creating each pair once and caching it in a list that is
 * searched in order. A new font is derived from the bold or normal base font, chosen by the BOLD
 * bit of the style. When that base is absent, the font is built from the default family name
 * instead.
 */
package unnamed;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

public class FontManager {
    private final List<TextStyle> caches;
    private final FontWrapper normalFont;
    private final FontWrapper boldFont;
    private final String defaultFont;

    public FontManager(String defaultFont, FontWrapper normalFont, FontWrapper boldFont) {
        // When only one base font is given it stands in for both; when both are null they stay
        // null and createFont falls back to defaultFont.
        if (boldFont == null) {
            boldFont = normalFont;
        } else if (normalFont == null) {
            normalFont = boldFont;
        }
        this.normalFont = normalFont;
        this.boldFont = boldFont;
        this.defaultFont = defaultFont;
        caches = new ArrayList<>(64);
        Log.debug("FontManager", "defaultFont=" + defaultFont);
    }

    public FontWrapper getFont(int style, int size) {
        int end = caches.size();
        for (int i = 0; i < end; i++) {
            TextStyle fontCache = caches.get(i);
            if (fontCache.getSize() == size && fontCache.getStyle() == style) {
                return fontCache.getFont();
            }
        }
        return createFont(style, size);
    }

    private FontWrapper createFont(int style, int size) {
        // Example: style 3 (BOLD plus ITALIC) has the BOLD bit set, so it derives from boldFont.
        FontWrapper fileFont = (style & Font.BOLD) > 0 ? boldFont : normalFont;
        FontWrapper font = fileFont == null ? new FontWrapper(defaultFont, style, size) : fileFont.deriveFont(style, size);
        TextStyle cache = new TextStyle(style, size, font);
        caches.add(cache);
        return cache.getFont();
    }
}
