package unnamed;

/**
 * An editable text view with selection, filters, hints and line settings.
 */
public interface TextViewNode extends TextViewHost {
    void setTextColor(UiColor fontColor);

    void setLineHeight(int lineHeight);

    int getLineCount();

    int getSelectionStart();

    int getSelectionEnd();

    void setEditListener(EditListener listener);

    void removeEditListener(EditListener listener);

    void setInputFilter(TextFilter filter);

    void setEditable(boolean b);

    void setMultiLine(boolean b);

    void setHint(String hint);

    void setSelection(int index);

    /**
     * Sets raw characters, taking the int as its first argument.
     */
    void setTextChars(int i, char[] chars);
}
