/*
 * Paints the field normally, then overlays the default value in emptyColor while the document has
 * no characters. The hint painter is static and package-visible, so PasswordText draws its hint
 * the same way.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * A one-line text field that paints its default value while it is empty.
 */
public class PlainText extends JTextField implements EditableText {
    private String defaultValue;
    private Color emptyColor = Color.GRAY;

    public PlainText(String value, String defaultValue) {
        super(value);
        this.defaultValue = defaultValue;
    }

    @Override
    public String getMText() {
        return getText();
    }

    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        repaint();
    }

    @Override
    public void setEmptyColor(Color color) {
        emptyColor = color;
        repaint();
    }

    @Override
    public void setEmptyBackGround(boolean emptyBackGround) {
        // The flag is not stored; only a repaint happens.
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        paintDefaultValue(this, g, defaultValue, emptyColor);
    }

    /**
     * Paints the default value where the text would start while the document is empty.
     */
    static void paintDefaultValue(JTextComponent c, Graphics g, String defaultValue, Color color) {
        // Checks the document length rather than getText, and skips null or empty hints.
        if (c.getDocument().getLength() == 0 && defaultValue != null && !defaultValue.isEmpty()) {
            Insets insets = c.getInsets();
            g.setColor(color);
            g.setFont(c.getFont());
            int h = c.getHeight() - insets.top - insets.bottom;
            // Centres the glyphs vertically: the baseline sits at the top inset plus half of
            // (inner height + ascent - descent). Example: height 20, ascent 12 and descent 4 give
            // a baseline 14 below the top inset.
            int y = insets.top + (h + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2;
            g.drawString(defaultValue, insets.left, y);
        }
    }
}
