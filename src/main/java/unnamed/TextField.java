/*
 * A single-line text view over an EditableText, either a PasswordText or a PlainText chosen at
 * construction, with a default value. One optional CombinedViewListener receives both focus and
 * mouse events. Edit listeners and the edit filter each get a single wrapper attached to the
 * document on first use, and later calls only retarget that wrapper.
 */
package unnamed;

import java.awt.Container;

import javax.swing.text.AbstractDocument;

/**
 * 文本框
 */
public class TextField extends ComponentView implements PageWidget {
    /**
     * One caret colour shared by every field, set once in the static block.
     */
    private static final UiColor defaultCaretColor;

    static {
        defaultCaretColor = new UiColor(0xfe8c00);
    }

    protected final EditableText textComponent;
    private EditDocumentListener documentListener;
    protected EditDocumentFilter documentFilter;

    public TextField(String value, String defaultValue, boolean password,
                     CombinedViewListener mouseListener, UiColor fontColor) {
        textComponent = createTextComponent(value, defaultValue, password);
        if (mouseListener != null) {
            textComponent.addFocusListener(new ViewFocusListener(this, mouseListener));
            textComponent.addMouseListener(new ClickMouseListener(this, mouseListener));
        }
        if (fontColor != null) {
            textComponent.setForeground(fontColor);
        }
        textComponent.setCaretColor(defaultCaretColor);
        // Swing's default caret reads the caretWidth client property, which makes the caret 2
        // pixels wide.
        textComponent.putClientProperty("caretWidth", 2);
    }

    /**
     * Subclasses can override this; password true gives PasswordText, otherwise PlainText.
     */
    protected EditableText createTextComponent(String value, String defaultValue, boolean password) {
        if (password) {
            return new PasswordText(value, defaultValue);
        }
        return new PlainText(value, defaultValue);
    }

    @Override
    public Container getContainer() {
        // The cast means every EditableText used here must also be a Container.
        return (Container) textComponent;
    }

    @Override
    public void setText(String name) {
        textComponent.setText(name);
    }

    @Override
    public String getText() {
        return textComponent.getText();
    }

    @Override
    public void setEmptyColor(UiColor empty) {
        textComponent.setEmptyColor(empty);
    }

    @Override
    public void setHorizontalAlignment(int v) {
        textComponent.setHorizontalAlignment(v);
    }

    @Override
    public void setVerticalAlignment(int v) {
        // ignore
    }

    /**
     * The first non-null listener creates one EditDocumentListener on the document. After that,
     * calls only replace its single target, so a second listener replaces the first instead of
     * adding to it. A null given before any listener is ignored.
     */
    @Override
    public void addEditListener(EditListener listener) {
        if (documentListener != null) {
            documentListener.setListener(listener);
        } else if (listener != null) {
            documentListener = new EditDocumentListener(this, listener);
            AbstractDocument doc = (AbstractDocument) textComponent.getDocument();
            doc.addDocumentListener(documentListener);
        }
    }

    /**
     * Clears the target only when the given listener is the current one; the wrapper stays on the
     * document.
     */
    @Override
    public void removeEditListener(EditListener listener) {
        if (documentListener != null && documentListener.getListener() == listener) {
            documentListener.setListener(null);
        }
    }


    @Override
    public void addEditFilter(EditFilter filter) {
        if (documentFilter != null) {
            documentFilter.setListener(filter);
        } else if (filter != null) {
            documentFilter = new EditDocumentFilter(filter);
            // setDocumentFilter belongs to AbstractDocument, which is why the document is cast.
            // Later calls retarget this one filter.
            AbstractDocument doc = (AbstractDocument) textComponent.getDocument();
            doc.setDocumentFilter(documentFilter);
        }
    }

    /**
     * True makes the field transparent and removes its border. False only restores opacity, so a
     * border removed earlier stays off.
     */
    @Override
    public void setHoverFeedback(boolean emptyBackGround) {
        if (emptyBackGround) {
            textComponent.setBorder(null);
            textComponent.setOpaque(false);
        } else {
            textComponent.setOpaque(true);
        }
        textComponent.setEmptyBackGround(emptyBackGround);
    }

    @Override
    public void setCaretPosition(int pos) {
        textComponent.setCaretPosition(pos);
    }

    @Override
    public int getCaretPosition() {
        return textComponent.getCaretPosition();
    }

    @Override
    public void setForegroundColor(UiColor foreground) {
        super.setForegroundColor(foreground);
    }

    @Override
    public int getSelectionStart() {
        return textComponent.getSelectionStart();
    }

    @Override
    public int getSelectionEnd() {
        return textComponent.getSelectionEnd();
    }

    @Override
    public void enableInputMethods(boolean enable) {
        textComponent.enableInputMethods(enable);
    }

    public String getDefaultValue() {
        return textComponent.getDefaultValue();
    }

    @Override
    public String toString() {
        return "TextField{" +
                getDefaultValue() + "|" + textComponent.getMText() +
                '}';
    }

    @Override
    public void setDefaultValue(String defaultValue) {
        textComponent.setDefaultValue(defaultValue);
    }

    @Override
    public void setInputType(int Type) {
        // ignore
    }

    @Override
    public void setInputType(int Type, char[] accepted) {
        //ignore
    }
}
