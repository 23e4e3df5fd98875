/*
 * Ties an input field and an error label to a layout. An optional focus handler's listeners follow
 * whichever input is current.
 */
package unnamed;

public class ValidatedInput {

    private final Layout view;
    private TextContainer errLabel;
    private TextViewNode input;
    private TextFieldFocusHandler validateInputListener;
    private TextViewHost inputView;

    public ValidatedInput(Layout view) {
        this.view = view;
    }

    public TextContainer getErrLabel() {
        return errLabel;
    }

    public void setErrLabel(TextContainer errLabel) {
        this.errLabel = errLabel;
    }

    public void setInput(TextViewNode input) {
        // Replacing the input detaches the handler's listeners before the swap and reattaches them
        // after, so the handler only listens to the current field. Setting the same input again
        // does nothing.
        if (this.input != input) {
            if (validateInputListener != null) {
                validateInputListener.detachListeners();
            }
            this.input = input;
            inputView = this.input;
            if (validateInputListener != null) {
                validateInputListener.attachListeners();
            }
        }
    }

    public Layout getView() {
        return view;
    }

    public TextViewNode getInput() {
        return input;
    }

    public void setText(String str) {
        // Requires setInput to have been called first; before that, inputView is null.
        inputView.setText(str);
    }

    public void setValidateInputListener(TextFieldFocusHandler validateInputListener) {
        // Does not attach listeners itself; they are attached on the next change of input.
        this.validateInputListener = validateInputListener;
    }
}
