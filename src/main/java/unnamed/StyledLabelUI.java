/*
 * A label UI that draws text with ImageUtils.drawString and adds underline and strike-through
 * lines read from the label, which must be a PaintLabel. Enabled text is drawn in the foreground
 * colour. Disabled text gets an embossed look: a copy in a brighter background colour one pixel
 * down and right, then a darker copy in place, each with its lines.
 */
package unnamed;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

public class StyledLabelUI extends BasicLabelUI {
    @Override
    protected void paintEnabledText(JLabel l, Graphics g, String s, int textX, int textY) {
        g.setColor(l.getForeground());
        ImageUtils.drawString(l, g, s, textX, textY);
        paintUnderlineAndStrike(l, g, s, textX, textY);
    }

    @Override
    protected void paintDisabledText(JLabel l, Graphics g, String s, int textX, int y) {
        Color background = l.getBackground();
        g.setColor(background.brighter());
        ImageUtils.drawString(l, g, s, textX + 1, y + 1);
        paintUnderlineAndStrike(l, g, s, textX, y);
        g.setColor(background.darker());
        ImageUtils.drawString(l, g, s, textX, y);
        g.setColor(l.getForeground());
        paintUnderlineAndStrike(l, g, s, textX, y);
    }

    /**
     * Both lines are 1 pixel high and as wide as the string. The underline sits (descent+1)>>1
     * below the baseline, so a descent of 5 puts it 3 px down. The strike sits (ascent−descent)>>1
     * above the baseline, so an ascent of 15 and a descent of 5 put it 5 px up.
     */
    public static void paintUnderlineAndStrike(JLabel l, Graphics g, String s, int textX, int textY) {
        PaintLabel label = (PaintLabel) l;
        boolean underLine = label.isUnderLine();
        boolean strike = label.isStrike();
        FontMetrics fm = g.getFontMetrics();
        if (strike || underLine) {
            int lineHeight = 1;
            int lineWidth = fm.stringWidth(s);
            if (underLine) {
                g.fillRect(textX, textY + (((fm.getDescent() + 1) >> 1)),
                        lineWidth, lineHeight);
            }
            if (strike) {
                g.fillRect(textX, textY - (((fm.getAscent() - fm.getDescent()) >> 1)),
                        lineWidth, lineHeight);
            }
        }
    }
}
