/*
 * Wraps a JFrame as a WindowFrame and forwards icon, title, close operation, resizability and
 * decoration to it. setFullScreen only records a pending flag. setExtendedState reads that flag so
 * that on Mac a frame going to NORMAL or ICONIFIED first toggles full screen through MacTool, and
 * the ICONIFIED change is put off through a pool thread. getLeft and getTop estimate where the
 * content starts from the frame's size minus its layered pane. getViewX and getViewY add up
 * container offsets up to the content pane.
 */
package unnamed;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JFrame;

public class FrameWindow extends WindowViewBase implements WindowFrame {
    /**
     * FullScreenTask reads this field directly to apply a delayed state.
     */
    final JFrame frame;
    private boolean fullScreenPending = false;
    private boolean undecorated = false;

    public FrameWindow() {
        frame = new JFrame();
    }

    @Override
    public void setIcon(Bitmap icon) {
        frame.setIconImage(icon.image);
    }

    @Override
    public void setTitle(String title) {
        frame.setTitle(title);
    }

    @Override
    public void setCloseOperation(int closeOperation) {
        frame.setDefaultCloseOperation(closeOperation);
    }

    @Override
    public void setResizable(boolean resizable) {
        frame.setResizable(resizable);
    }

    @Override
    public void setUndecorated(boolean undecorated) {
        this.undecorated = undecorated;
        frame.setUndecorated(undecorated);
    }

    @Override
    public void dispose() {
        frame.dispose();
    }

    @Override
    public void setExtendedState(int extendedState) {
        // This is true only when full screen is pending, the system is Mac and the target is
        // ICONIFIED or NORMAL. Any other case, such as MAXIMIZED_BOTH or a non-Mac system, goes
        // straight to the frame and leaves the flag as it is.
        boolean needToggleFullScreen = (extendedState == Frame.ICONIFIED
                || extendedState == Frame.NORMAL)
                && fullScreenPending && SystemHooks.isMac();
        if (needToggleFullScreen) {
            fullScreenPending = false;
            MacTool.toggleFullScreen(frame);
            // ICONIFIED is put off: DelayedRunTask waits 800 on a pool thread, then FullScreenTask
            // sets the state on the UI thread. NORMAL is applied at once.
            if (extendedState == Frame.ICONIFIED) {
                runAfterDelay(800, new FullScreenTask(this, extendedState));
            } else {
                frame.setExtendedState(extendedState);
            }
        } else {
            frame.setExtendedState(extendedState);
        }
    }

    private void runAfterDelay(int sleepTime, Runnable task) {
        ExecutorFactory.createThreadPool().execute(new DelayedRunTask(this, sleepTime, task));
    }

    @Override
    public int getLeft() {
        // Half of the width gap between frame and layered pane is taken as one side border.
        // Example: a frame 816 wide with a layered pane 800 wide adds 8 to x. Undecorated frames
        // add 0.
        int borderWidth = undecorated ? 0 : (frame.getWidth() - frame.getLayeredPane().getWidth()) / 2;
        return frame.getX() + borderWidth;
    }

    @Override
    public int getTop() {
        // The whole height gap counts as the top inset. Example: a frame 639 high with a layered
        // pane 600 high adds 39 to y.
        int borderHeight = undecorated ? 0 : frame.getHeight() - frame.getLayeredPane().getHeight();
        return frame.getY() + borderHeight;
    }

    @Override
    public void addWindowListener(WindowListenerAdapter listener) {
        frame.addWindowListener(listener);
    }

    @Override
    public Object getNativeWindow() {
        return frame;
    }

    private int contentOffsetX(Container view) {
        int ret = 0;
        Container end = frame.getContentPane();
        while (view != null && view != end) {
            ret += view.getX();
            view = view.getParent();
        }
        return ret;
    }

    private int contentOffsetY(Container view) {
        int ret = 0;
        Container end = frame.getContentPane();
        while (view != null && view != end) {
            ret += view.getY();
            view = view.getParent();
        }
        return ret;
    }

    @Override
    public int getViewX(ViewObject view) {
        if (view != null) {
            ViewHandle handle = view;
            if (handle.isAttached()) {
                CustomView layout = handle.getContext();
                return contentOffsetX(layout.getContainer()) + layout.getX();
            } else {
                return contentOffsetX(handle.getContainer());
            }
        }
        return 0;
    }

    @Override
    public int getViewY(ViewObject view) {
        if (view != null) {
            ViewHandle handle = view;
            if (handle.isAttached()) {
                CustomView layout = handle.getContext();
                return contentOffsetY(layout.getContainer()) + layout.getY();
            } else {
                return contentOffsetY(handle.getContainer());
            }
        }
        return 0;
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        // Only stored here. It takes effect, and is cleared, at the next setExtendedState call
        // with ICONIFIED or NORMAL on Mac.
        fullScreenPending = fullScreen;
    }

    @Override
    protected Window getWindow() {
        return frame;
    }

}
