/*
 * Paints the label in layers on a copied Graphics. First comes an alpha composite when alpha is
 * not 1, then the background painter over the full size, then the text through paintText, which
 * subclasses override. The copy is disposed in finally, so the composite never reaches the
 * caller's Graphics.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import javax.swing.JLabel;

/**
 * A label drawn through StyledLabelUI (underline and strike options), with an optional background
 * painter under the text and an alpha for the whole label.
 */
public class PaintLabel extends JLabel {
    private boolean underLine = false;
    private boolean strike = false;
    private BackgroundDrawer backGroundPainter;
    private float alpha = 1f;

    public PaintLabel() {
        this("");
    }

    public PaintLabel(String text) {
        super(text);
    }

    @Override
    public void updateUI() {
        // Installing StyledLabelUI on every UI change keeps the underline and strike drawing after
        // a look-and-feel switch.
        setUI(new StyledLabelUI());
    }

    /**
     * Bits of FontStyleParser.parseOptions: 1 strike, 2 underline.
     */
    public void setOption(int option) {
        // Example: option 3 sets both flags, and option 2 sets only underline.
        strike = (option & 1) != 0;
        underLine = (option & 2) != 0;
        repaint();
    }

    public boolean isUnderLine() {
        return underLine;
    }

    public boolean isStrike() {
        return strike;
    }

    public void setBackGroundPainter(BackgroundDrawer backGroundPainter) {
        this.backGroundPainter = backGroundPainter;
        repaint();
    }

    public void setAlpha(float alpha) {
        // Takes effect at the next repaint.
        this.alpha = alpha;
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            if (Float.compare(alpha, 1f) != 0) {
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
            }
            if (backGroundPainter != null) {
                backGroundPainter.paint(new GraphicsWrapper(g2), getWidth(), getHeight());
            }
            paintText(g2);
        } finally {
            g2.dispose();
        }
    }

    protected void paintText(Graphics2D g) {
        super.paintComponent(g);
    }
}
