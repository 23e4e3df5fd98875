/*
 * Swing panel that paints a line filling its bounds, either solid or dashed. The longer side
 * decides the dash direction.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public class SplitLineView extends JPanel {
    private static final String TAG = "SplitLine";
    private int penWidth;
    private int blankWidth;
    private UiColor penColor;
    private UiColor bkColor;

    public SplitLineView(int penWidth, int blankWidth, UiColor penColor, UiColor bkColor) {
        this.penWidth = penWidth;
        this.blankWidth = blankWidth;
        this.penColor = penColor;
        this.bkColor = bkColor;
    }

    @Override
    public void paint(Graphics g) {
        int w = this.getWidth();
        int h = this.getHeight();
        // With no blank gap, the whole area is filled in the pen color, or black when none is set.
        if (this.blankWidth < 1) {
            g.setColor(penColor == null ? Color.BLACK : penColor);
            g.fillRect(0, 0, w, h);
        } else {
            // Fills the background first, then draws dashes of penWidth separated by blankWidth in
            // the pen color.
            g.setColor(bkColor);
            g.fillRect(0, 0, w, h);
            int off = 0;
            g.setColor(penColor == null ? Color.BLACK : penColor);
            // Stored back into the field, so a zero or negative pen width cannot stall the loop;
            // getPenWidth then returns 1.
            if (penWidth < 1) {
                penWidth = 1;
            }
            // Taller than wide means the dashes run vertically; a square panel is treated as
            // horizontal.
            boolean vertical = (h > w ? true : false);
            if (vertical) {
                while (off < h) {
                    g.fillRect(0, off, w, Math.min(this.penWidth, h - off));
                    off += (this.penWidth + this.blankWidth);
                }
            } else {
                while (off < w) {
                    // The last dash is clipped at the edge. With w 10, pen 2 and blank 3, dashes
                    // are drawn at x 0 and 5, each 2 wide.
                    g.fillRect(off, 0, Math.min(this.penWidth, w - off), h);
                    off += (this.penWidth + this.blankWidth);
                }
            }
        }
    }

    @Override
    public Dimension getPreferredSize() {
        // A 1x1 preference leaves the real size to the surrounding layout.
        return new Dimension(1,1);
    }

    public void setPenWidth(int penWidth) {
        this.penWidth = penWidth;
    }

    public void setBlankWidth(int blankWidth) {
        this.blankWidth = blankWidth;
    }

    public void setPenColor(UiColor penColor) {
        this.penColor = penColor;
    }

    public void setBkColor(UiColor bkColor) {
        this.bkColor = bkColor;
    }

    public int getPenWidth() {
        return penWidth;
    }

    public int getBlankWidth() {
        return blankWidth;
    }

    public UiColor getPenColor() {
        return penColor;
    }

    public UiColor getBkColor() {
        return bkColor;
    }
}
