/*
 * Collects a positive and a negative dialog action through chained setters, then passes itself to
 * the MessageDialog constructor in build. The dialog reads the actions back through the static
 * accessors. A setter that is never called leaves its action null.
 */
package unnamed;

import com.sankuai.win.dialog.MessageDialog;

/**
 * Builds a MessageDialog: holds the positive and negative button actions, read through static
 * accessors.
 */
public class ButtonActions {
    private MessageDialogAction positive;
    private MessageDialogAction negative;

    public ButtonActions setPositive(MessageDialogAction positive) {
        this.positive = positive;
        return this;
    }

    public ButtonActions setNegative(MessageDialogAction negative) {
        this.negative = negative;
        return this;
    }

    public MessageDialog build() {
        return new MessageDialog(this);
    }

    public static MessageDialogAction positiveOf(ButtonActions actions) {
        return actions.positive;
    }

    public static MessageDialogAction negativeOf(ButtonActions actions) {
        return actions.negative;
    }
}
