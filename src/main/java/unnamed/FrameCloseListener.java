/*
 * Starts the application exit through `ExitEventProcess` when the frame's window is closing,
 * passing the `UiContext` and a reason string.
 */
package unnamed;

import java.awt.event.WindowEvent;

class FrameCloseListener extends WindowListenerAdapter {
    final UiContext uiContext;
    final AppLauncher appLauncher;

    FrameCloseListener(AppLauncher appLauncher, UiContext uiContext) {
        this.appLauncher = appLauncher;
        this.uiContext = uiContext;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // Logged first, so a window close shows up as the exit origin.
        Log.info("BaseApp", "frame closing post ExitEvent");
        ExitEventProcess.exit(uiContext, "窗口关闭", false);
    }
}
