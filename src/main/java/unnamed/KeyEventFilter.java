/*
 * Key handler that declines every event by returning false; UiContext installs it as the
 * dispatcher each time an activity is set.
 */
package unnamed;

public class KeyEventFilter extends KeyEventHandler {
    @Override
    public boolean handleKeyEvent(KeyEventWrapper e) {
        return false;
    }
}
