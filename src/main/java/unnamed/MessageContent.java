/*
 * Content shown by MessageViewController: it supplies the view placed into the message layout and
 * can start its own dismiss timer.
 */
package unnamed;

public interface MessageContent {
    ViewObject getView();

    void startDismissTimer();
}
