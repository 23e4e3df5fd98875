/*
 * A text view made of a line-wrapping JTextArea inside a borderless JScrollPane, and the scroll
 * pane is the container handed to layouts. Editable areas use TextAreaImpl and can take focus;
 * read-only ones use a plain JTextArea that cannot. The icon, alignment, opacity, border, painter,
 * gap and hover setters do nothing.
 */
package unnamed;

import java.awt.Container;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** 文本区域
 *
 *
 */
public class TextArea extends ComponentView implements TextContainer {
    private final JTextArea textArea;
    private final JScrollPane scrollPane;
    private boolean noBorder;
    private final int maxLength;
    private boolean editable;

    /**
     * Creates a read-only, transparent area with maxLength 0.
     */
    public TextArea() {
        this(false, false, 0);
    }

    public TextArea(boolean editable, boolean opaque, int maxLength) {
        this.editable = editable;
        scrollPane = new JScrollPane();
        textArea = editable ? new TextAreaImpl(this) : new JTextArea();
        textArea.setEditable(editable);
        textArea.setBorder(null);
        textArea.setOpaque(opaque);
        textArea.setFocusable(editable);
        textArea.setLineWrap(true);
        scrollPane.setViewportView(textArea);
        scrollPane.setBorder(null);
        scrollPane.setOpaque(opaque);
        scrollPane.getViewport().setOpaque(opaque);
        // An area that is both read-only and transparent counts as borderless, and requestFocus
        // then focuses the view itself instead of the text area.
        this.noBorder = !editable && !opaque;
        this.maxLength = maxLength;
    }

    /**
     * The first non-null listener adds one ClickMouseListener to the text area. Later calls only
     * change its target, including to null, and a null given before any listener is ignored.
     */
    @Override
    public void setClickListener(ClickListener listener) {
        if (mouseListener != null) {
            mouseListener.setClickListener(listener);
        } else if (listener != null) {
            mouseListener = new ClickMouseListener(this, listener);
            textArea.addMouseListener(mouseListener);
        }
    }

    @Override
    public boolean requestFocus() {
        // The result is true whichever branch runs.
        if (noBorder) {
            super.requestFocus();
        } else {
            textArea.requestFocus();
        }
        return true;
    }

    @Override
    public Container getContainer() {
        return scrollPane;
    }

    @Override
    public String getText() {
        return textArea.getText();
    }

    @Override
    public void setText(String name) {
        textArea.setText(name);
    }

    @Override
    public void setForegroundColor(UiColor foreground) {
        textArea.setForeground(foreground);
    }

    @Override
    public void setFont(FontWrapper font) {
        textArea.setFont(font.font);
    }

    @Override
    public void setIcon(IconWrapper icon) {

    }

    @Override
    public void setHorizontalAlignment(int v) {

    }

    @Override
    public void setVerticalAlignment(int v) {

    }

    /**
     * Opacity is set only in the constructor; this method changes nothing.
     */
    @Override
    public void setOpaque(boolean opaque) {
    }

    @Override
    public void setBorderWidth(int size) {

    }

    @Override
    public void setBackgroundPainter(BackgroundDrawer border) {

    }

    @Override
    public void setIconTextGap(int size) {

    }

    @Override
    public void setHoverFeedback(boolean clickHighlight) {

    }

    @Override
    public void setOpacity(float opacity) {
        // ignore
    }
}
