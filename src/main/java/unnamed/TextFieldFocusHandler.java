/*
 * One object serves as focus and edit listener on a ValidatedInput's text field and as click
 * listener on its clear button. Focus changes swap the input view's border between the focus and
 * normal painters and repaint it. Each edit shows the clear button only while the text is
 * non-empty, and clicking the button empties the text. attachListeners must run once the input's
 * field exists; if the field is null, nothing is registered.
 */
package unnamed;

/**
 * Switches the input's border on focus changes and drives an optional clear button.
 */
public class TextFieldFocusHandler implements EditListener, ViewListener, ClickListener {
    private BackgroundDrawer focusPaint, normalPaint;
    private ViewObject clearButton;
    private final ValidatedInput input;

    public TextFieldFocusHandler(ValidatedInput input) {
        this.input = input;
    }

    public void attachListeners() {
        TextViewNode textField = input.getInput();
        if (textField != null) {
            textField.setFocusListener(this);
            textField.addEditListener(this);
        }
    }

    public void detachListeners() {
        TextViewNode textField = input.getInput();
        if (textField != null) {
            textField.removeEditListener(this);
        }
    }

    @Override
    public void onFocusGained(ViewObject view) {
        // Events from views other than the input's field are ignored, and a null focus painter
        // leaves the border unchanged.
        if (view == input.getInput() && focusPaint != null) {
            input.getView().setBorderStyle(focusPaint);
            input.getView().repaint();
        }
    }

    @Override
    public void onFocusLost(ViewObject view) {
        if (view == input.getInput() && normalPaint != null) {
            input.getView().setBorderStyle(normalPaint);
            input.getView().repaint();
        }
    }

    @Override
    public void onEdit(TextViewNode textField) {
        if (textField == input.getInput()) {
            if (clearButton != null) {
                // 4 = invisible, 0 = visible
                clearButton.setVisibility(StringUtils.isEmpty(textField.getText()) ? 4 : 0);
            }
        }
    }

    public void setClearButton(ViewObject clearButton) {
        // Passing the current button again does nothing, and passing null keeps the existing
        // button.
        if (this.clearButton == clearButton) {
            return;
        }
        if (clearButton != null) {
            // we are responsible to handle clear button's click event to clear
            // the text field.
            clearButton.setClickListener(this);
            this.clearButton = clearButton;
            TextViewNode textField = input.getInput();
            if (textField != null) {
                // Sets the starting visibility at once, so the button is right before the first
                // edit.
                clearButton.setVisibility(StringUtils.isEmpty(textField.getText()) ? 4 : 0);
            }
        }
    }

    public void setFocusPaint(BackgroundDrawer focusPaint) {
        this.focusPaint = focusPaint;
    }

    public void setNormalPaint(BackgroundDrawer normalPaint) {
        this.normalPaint = normalPaint;
    }

    @Override
    public void onClick(ViewObject view) {
        if (input != null) {
            // clear the text field's content.
            input.setText("");
        }
    }
}
