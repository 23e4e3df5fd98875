package unnamed;

import java.awt.Color;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import javax.swing.border.Border;
import javax.swing.text.Document;

/**
 * The Swing text component inside a TextField. When empty it shows its default value in the
 * empty colour.
 */
public interface EditableText {
    String getText();

    /**
     * The text as typed; getText gives the same.
     */
    String getMText();

    void setText(String text);

    String getDefaultValue();

    void setDefaultValue(String defaultValue);

    void setEmptyColor(Color color);

    void setEmptyBackGround(boolean emptyBackGround);

    Document getDocument();

    void addFocusListener(FocusListener l);

    void addMouseListener(MouseListener l);

    void setForeground(Color fg);

    void setCaretColor(Color c);

    void putClientProperty(Object key, Object value);

    void setHorizontalAlignment(int alignment);

    void setBorder(Border border);

    void setOpaque(boolean isOpaque);

    void setCaretPosition(int position);

    int getCaretPosition();

    int getSelectionStart();

    int getSelectionEnd();

    void enableInputMethods(boolean enable);
}
