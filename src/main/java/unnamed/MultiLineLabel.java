/*
 * Splits the text into rows and paints them as one block aligned inside the insets. Each
 * newline-separated paragraph is wrapped character by character against a width. getPreferredSize
 * and paintRows both use splitLines, so the preferred height is the row count times the font
 * height.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import javax.swing.SwingConstants;

/**
 * A label whose text breaks at newlines and wraps at labelWidth (or its own width), showing at
 * most lines lines (0: no limit). hAliment and vAliment are SwingConstants alignments.
 */
public class MultiLineLabel extends PaintLabel {
    int hAliment = SwingConstants.LEFT;
    int vAliment = SwingConstants.CENTER;
    /**
     * The width lines wrap at; 0 wraps at the label's width.
     */
    int labelWidth = 0;
    int lines;

    public MultiLineLabel(int lines) {
        this.lines = lines;
    }

    /**
     * Rows grow greedily until one more character would exceed width, and each row keeps at least
     * one character. A width of 0 or less turns wrapping off. Example: with width 20 and 8 px per
     * character, "abcde" gives "ab", "cd", "e".
     */
    List<String> splitLines(FontMetrics fm, int width) {
        List<String> ret = new ArrayList<>();
        String text = getText();
        if (text == null) {
            return ret;
        }
        // The -1 limit keeps trailing empty strings, so a final newline adds an empty row.
        for (String para : text.split("\n", -1)) {
            int start = 0;
            // breaks a paragraph before the first character that does not fit
            for (int i = 1; i <= para.length(); i++) {
                if (width > 0 && i - start > 1 && fm.stringWidth(para.substring(start, i)) > width) {
                    ret.add(para.substring(start, i - 1));
                    start = i - 1;
                }
            }
            ret.add(para.substring(start));
        }
        // Extra rows are dropped, and the copy detaches the result from the sublist view.
        if (lines > 0 && ret.size() > lines) {
            ret = new ArrayList<>(ret.subList(0, lines));
        }
        return ret;
    }

    /**
     * Can be zero or negative before layout, which makes splitLines skip wrapping.
     */
    private int wrapWidth() {
        Insets insets = getInsets();
        int w = labelWidth > 0 ? labelWidth : getWidth();
        return w - insets.left - insets.right;
    }

    @Override
    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        FontMetrics fm = getFontMetrics(getFont());
        Insets insets = getInsets();
        int w = 0;
        // Without labelWidth, a width of 0 keeps each paragraph on one row, so the preferred width
        // fits the longest paragraph.
        List<String> rows = splitLines(fm, labelWidth > 0 ? labelWidth - insets.left - insets.right : 0);
        for (String row : rows) {
            w = Math.max(w, fm.stringWidth(row));
        }
        return new Dimension(w + insets.left + insets.right, fm.getHeight() * rows.size() + insets.top + insets.bottom);
    }

    @Override
    protected void paintText(Graphics2D g) {
        paintRows(g, getFont());
    }

    void paintRows(Graphics2D g, java.awt.Font font) {
        if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        FontMetrics fm = getFontMetrics(font);
        g.setFont(font);
        g.setColor(getForeground());
        Insets insets = getInsets();
        int areaW = getWidth() - insets.left - insets.right;
        int areaH = getHeight() - insets.top - insets.bottom;
        List<String> rows = splitLines(fm, wrapWidth());
        int textH = fm.getHeight() * rows.size();
        int y = insets.top;
        // When the text is taller than the area, the offset goes negative and the rows start above
        // the top inset.
        if (vAliment == SwingConstants.CENTER) {
            y += (areaH - textH) / 2;
        } else if (vAliment == SwingConstants.BOTTOM) {
            y += areaH - textH;
        }
        for (String row : rows) {
            int x = insets.left;
            int rowW = fm.stringWidth(row);
            if (hAliment == SwingConstants.CENTER) {
                x += (areaW - rowW) / 2;
            } else if (hAliment == SwingConstants.RIGHT || hAliment == SwingConstants.TRAILING) {
                x += areaW - rowW;
            }
            ImageUtils.drawString(this, g, row, x, y + fm.getAscent());
            StyledLabelUI.paintUnderlineAndStrike(this, g, row, x, y + fm.getAscent());
            y += fm.getHeight();
        }
    }
}
