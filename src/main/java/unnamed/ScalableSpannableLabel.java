package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * A multi-line label that, with autoScale, shrinks its font until the text fits its width.
 */
public class ScalableSpannableLabel extends MultiLineLabel {
    private final boolean autoScale;

    public ScalableSpannableLabel(int lines, boolean autoScale) {
        super(lines);
        this.autoScale = autoScale;
    }

    @Override
    protected void paintText(Graphics2D g) {
        Font font = getFont();
        if (autoScale && getText() != null && getWidth() > 0) {
            int width = getWidth() - getInsets().left - getInsets().right;
            int maxLines = lines > 0 ? lines : 1;
            FontMetrics fm = getFontMetrics(font);
            // one point smaller at a time, down to 8
            while (font.getSize() > 8 && fm.stringWidth(getText()) > width * maxLines) {
                font = font.deriveFont((float) font.getSize() - 1);
                fm = getFontMetrics(font);
            }
        }
        paintRows(g, font);
    }
}
