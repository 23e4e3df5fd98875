/*
 * Forwards any change of the watched desktop property to ScreenModeManager, ignoring the event's
 * contents; the manager decides whether to re-apply the window size.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ScreenPropertyListener implements PropertyChangeListener {

    final ScreenModeManager manager;

    ScreenPropertyListener(ScreenModeManager manager) {
        this.manager = manager;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        manager.onDisplayChanged();
    }
}
