/*
 * Draws the hint after normal field painting, using PlainText.paintDefaultValue. The hint shows
 * only while the document is empty, in emptyColor, which is grey by default.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import javax.swing.JPasswordField;

/**
 * A password field that paints its default value while it is empty.
 */
public class PasswordText extends JPasswordField implements EditableText {
    private String defaultValue;
    private Color emptyColor = Color.GRAY;

    public PasswordText(String value, String defaultValue) {
        super(value);
        this.defaultValue = defaultValue;
    }

    @Override
    public String getText() {
        // Builds a String from the password characters, so the plain text is returned.
        return new String(getPassword());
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
        // The flag is not kept; the call only repaints.
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        PlainText.paintDefaultValue(this, g, defaultValue, emptyColor);
    }
}
