/*
 * AWT WindowListener that forwards closing, iconified and deiconified events to overridable empty
 * hooks, each receiving a new WindowEvent2 instead of the AWT event. The other four window events
 * are ignored. Subclasses override just the hooks they need.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class WindowListenerAdapter implements WindowListener {

    public void onWindowClosing(WindowEvent2 e) {

    }

    public void onWindowIconified(WindowEvent2 e) {

    }

    public void onWindowDeiconified(WindowEvent2 e) {

    }

    @Override public void windowOpened(WindowEvent e) {}

    @Override
    public void windowClosing(WindowEvent e) {
        onWindowClosing(new WindowEvent2());
    }

    @Override public void windowClosed(WindowEvent e) {}

    @Override
    public void windowIconified(WindowEvent e) {
        onWindowIconified(new WindowEvent2());
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
        onWindowDeiconified(new WindowEvent2());
    }

    @Override public void windowActivated(WindowEvent e) {}

    @Override public void windowDeactivated(WindowEvent e) {}
}
