/*
 * A Swing label that paints its text one character per line, down the left edge. Each character is
 * drawn at x=0 and then the baseline moves down one font height. When the text is taller than the
 * component, drawing stops with "..." near the bottom. The preferred size is two 'a' widths wide
 * and one line per character tall.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * 一个可以竖着排列文字的Label
 */
class VerticalTextView extends PaintLabel {
    /**
     * 0 centres the text vertically when it fits; any other value starts at the top.
     */
    int vAligment = 1;

    @Override
    public void paintComponent(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        if(isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, w, h);
        }
        String text = getText();
        if (StringUtils.isNotEmpty(text)) {
            // After the background fill, a zero or negative width or height means no text is
            // drawn.
            if (w <= 0 || h <= 0) {
                return;
            }
            FontMetrics fm = super.getFontMetrics(super.getFont());
            g.setColor(getForeground());
            ((Graphics2D) g).setRenderingHint(
                    RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            int y = fm.getAscent();
            int fontHeight = fm.getHeight();
            int len = text.length();
            int totalHeight = fontHeight * len;
            // Centring example: h=100, line height 20 and 3 characters give a total of 60, so the
            // first baseline is 20 plus the ascent.
            if(totalHeight < h && vAligment == 0) {
                //居中显示
                y = (h - totalHeight) / 2 + fm.getAscent();
            }
            boolean haveDot = totalHeight > h;
            for (int i = 0; i < len; i++) {
                ImageUtils.drawString(this, g, text.substring(i, i + 1), 0, y);
                y += fontHeight;
                // When the text overflows, "..." is drawn at the next baseline once that baseline
                // comes within one line height of the bottom, and the loop ends.
                if(haveDot && y >= h - fontHeight) {
                    ImageUtils.drawString(this, g, "...", 0, y);
                    break;
                }
            }
        }
    }
    
    
    @Override
    public Dimension getPreferredSize()
    {
        FontMetrics fm = super.getFontMetrics(super.getFont());

        String text = getText();
        // Width is a fixed two 'a' widths whatever the text; height is the line height times the
        // character count.
        int w = fm.charWidth('a') * 2;
        int h = fm.getHeight() * text.length();
        return new Dimension(w, h);
    }
    
}
