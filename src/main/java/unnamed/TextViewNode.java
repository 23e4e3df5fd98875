/*
 * An editable text view: it adds an empty-state colour, edit listeners and filters, caret and
 * selection access, input method control, a default value, and input types, with one overload that
 * also takes an array of chars.
 */
package unnamed;

public interface TextViewNode extends TextViewHost {
    void setEmptyColor(UiColor empty);

    void addEditListener(EditListener listener);

    void removeEditListener(EditListener listener);

    void addEditFilter(EditFilter filter);

    void setHoverFeedback(boolean emptyBackGround);

    void setCaretPosition(int pos);

    int getCaretPosition();

    int getSelectionStart();

    int getSelectionEnd();

    void enableInputMethods(boolean enable);

    void setDefaultValue(String defaultValue);

    void setInputType(int type);

    void setInputType(int type, char[] accepted);
}
