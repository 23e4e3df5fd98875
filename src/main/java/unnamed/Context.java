package unnamed;

/**
 * What a screen part reaches through its context: the builder, the frame, toasts and dialogs.
 */
public interface Context {
    UiBuilder getUi();

    WindowFrame getFrame();

    void showToast(String msg);

    void showDialog(Component2 view, LayoutParams layoutParams, int option);
}
