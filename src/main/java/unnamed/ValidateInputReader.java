package unnamed;

/**
 * Builds a vertical layout holding an input field and its error label, with a ValidatedInput as
 * the layout's tag. The first text field child is the input, the first label the error label.
 */
public class ValidateInputReader extends LinearLayoutReader {
    @Override
    protected Layout newLayout(UiBuilder ui) {
        return ui.getBoldFont();
    }

    @Override
    protected void applyLayout(ViewReader viewReader, UiElement uiElement, ReaderArg arg) {
        super.applyLayout(viewReader, uiElement, arg);
        ValidatedInput input = new ValidatedInput(getLayout());
        for (ViewObject child : getLayout().getChildren()) {
            if (child instanceof TextViewNode && input.getInput() == null) {
                input.setInput((TextViewNode) child);
            } else if (child instanceof TextContainer && input.getErrLabel() == null) {
                input.setErrLabel((TextContainer) child);
            }
        }
        getLayout().setTag(input);
    }
}
