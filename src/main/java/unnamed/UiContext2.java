package unnamed;

/**
 * The dialog layer's context: dialogs added, removed and queried.
 */
public interface UiContext2 extends Context {
    boolean removeDialog(Component2 view);

    boolean hasDialogs();

    boolean isTopDialog(Component2 view);

    /**
     * The dialog shown last, or null when none is.
     */
    Component2 getTopDialog();
}
