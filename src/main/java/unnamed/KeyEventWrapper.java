/*
 * Thin wrapper over an AWT KeyEvent that exposes the key code, event id, control state and consume
 * to the rest of the UI code, and formats the code and modifier mask for logs.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class KeyEventWrapper {

    public final KeyEvent event;

    public KeyEventWrapper(KeyEvent keyEvent) {
        event = keyEvent;
    }

    public int getKeyCode() {
        return event.getKeyCode();
    }

    public void consume() {
        // Consuming marks the AWT event so that later listeners and default handling see it as
        // used.
        event.consume();
    }

    public int getId() {
        return event.getID();
    }

    public boolean isControlDown() {
        return event.isControlDown();
    }

    @Override
    public String toString() {
        return "KeyEvent{" +
                "key=" + event.getKeyCode() +
                " modify=" + event.getModifiers() +
                '}';
    }
}
