package unnamed;

/**
 * Holds the positive and negative button actions, read through static accessors.
 */
public class ButtonActions {
    private MessageDialogAction positive;
    private MessageDialogAction negative;

    public static MessageDialogAction positiveOf(ButtonActions actions) {
        return actions.positive;
    }

    public static MessageDialogAction negativeOf(ButtonActions actions) {
        return actions.negative;
    }
}
