/*
 * Wraps a JDialog as a WindowFrame. Icon, title, close operation, resizability and decoration pass
 * straight to the dialog, while extended state and full screen are ignored. getViewX and getViewY
 * give a view's position relative to the dialog's content pane by adding up container offsets
 * along the parent chain.
 */
package unnamed;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;

public class DialogWindow extends WindowViewBase implements WindowFrame {
    private final JDialog dialog;

    public DialogWindow() {
        dialog = new JDialog();
    }

    public DialogWindow(WindowFrame owner) {
        // Needs the owner's native window to be a Frame, as a FrameWindow's JFrame is; an owner
        // whose native window is a JDialog makes this cast throw ClassCastException.
        dialog = new JDialog((Frame) owner.getNativeWindow());
    }

    @Override
    public void setIcon(Bitmap icon) {
        dialog.setIconImage(icon.image);
    }

    @Override
    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    @Override
    public void setCloseOperation(int closeOperation) {
        dialog.setDefaultCloseOperation(closeOperation);
    }

    @Override
    public void setResizable(boolean resizable) {
        dialog.setResizable(resizable);
    }

    @Override
    public void setUndecorated(boolean undecorated) {
        dialog.setUndecorated(undecorated);
    }

    @Override
    public boolean removeView(ViewObject view) {
        // Returns true whether or not the view's container was in the content pane.
        dialog.getContentPane().remove(toContainer(view));
        return true;
    }

    @Override
    public void dispose() {
        dialog.dispose();
    }

    @Override
    public void setExtendedState(int extendedState) {
        // ignore
    }

    @Override
    public void addWindowListener(WindowListenerAdapter listener) {
        dialog.addWindowListener(listener);
    }

    @Override
    public Object getNativeWindow() {
        return dialog;
    }

    /**
     * The content pane's own x is not added. Example: a view at x=10 in a panel at x=30 inside the
     * content pane gives 40. For a view outside the content pane the walk runs to null and adds
     * every ancestor.
     */
    private int contentOffsetX(Container view) {
        int ret = 0;
        Container end = dialog.getContentPane();
        while (view != null && view != end) {
            ret += view.getX();
            view = view.getParent();
        }
        return ret;
    }

    private int contentOffsetY(Container view) {
        int ret = 0;
        Container end = dialog.getContentPane();
        while (view != null && view != end) {
            ret += view.getY();
            view = view.getParent();
        }
        return ret;
    }

    /**
     * An attached handle is measured through its CustomView context: the offset of the context's
     * container plus the context's own x. A detached handle uses its own container, and null gives
     * 0.
     */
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
        // ignore
    }


    @Override
    protected Window getWindow() {
        return dialog;
    }

}
