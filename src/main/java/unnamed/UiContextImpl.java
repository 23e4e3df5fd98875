package unnamed;

import android.view.View;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * The dialog layer: a stack of dialogs, each on a mask that covers the window, and toasts that go
 * away by themselves. A layout draws its earlier children over its later ones, so the toasts' layer
 * comes first and each new dialog goes in front of the older ones. Option bits as
 * UiContext.showDialog: 1 empty (transparent) background, 2 clicks outside the dialog reach the
 * views below.
 */
public class UiContextImpl implements UiContext2 {
    static final int TOAST_MILLIS = 2000;
    private static final UiColor MASK_COLOR = new UiColor(0, 0, 0, 0x60);

    private final UiBuilder ui;
    private final Layout dialogLayout;
    private final WindowFrame frame;
    private final List<DialogEntry> dialogs = new ArrayList<>();
    private final ToastBuilder toastBuilder = new ToastBuilder();
    private final Layout toastLayer;
    private int toastCount = 0;

    private static class DialogEntry {
        final Component2 view;
        final LayoutParams layoutParams;
        final int option;
        final Runnable closeCallBack;
        Layout mask;

        DialogEntry(Component2 view, LayoutParams layoutParams, int option, Runnable closeCallBack) {
            this.view = view;
            this.layoutParams = layoutParams;
            this.option = option;
            this.closeCallBack = closeCallBack;
        }
    }

    public UiContextImpl(UiBuilder ui, Layout dialogLayout, WindowFrame frame) {
        this.ui = ui;
        this.dialogLayout = dialogLayout;
        this.frame = frame;
        toastLayer = ui.createStyleFactory();
        toastLayer.setBackgroundColor(UiColor.NO);
        dialogLayout.addView(toastLayer.getView(), LayoutParams.matchParent());
    }

    @Override
    public UiBuilder getUi() {
        return ui;
    }

    @Override
    public WindowFrame getFrame() {
        return frame;
    }

    @Override
    public void showDialog(Component2 view, LayoutParams layoutParams, int option) {
        addDialog(view, layoutParams, option, null);
    }

    /**
     * A dialog already on the stack is moved to the top.
     */
    public void addDialog(Component2 view, LayoutParams layoutParams, int option, Runnable closeCallBack) {
        if (view == null) {
            return;
        }
        removeEntry(find(view), false);
        DialogEntry entry = new DialogEntry(view, layoutParams, option, closeCallBack);
        dialogs.add(entry);
        attach(entry);
        try {
            view.onShow();
        } catch (Throwable e) {
            Log.error("UiContextImpl", e);
        }
    }

    private void attach(DialogEntry entry) {
        Layout mask = ui.createStyleFactory();
        mask.setBackgroundColor((entry.option & 1) != 0 ? UiColor.NO : MASK_COLOR);
        if ((entry.option & 2) == 0) {
            // a listener makes the mask take the clicks that miss the dialog
            mask.setClickListener(v -> { });
        }
        LayoutParams lp = entry.layoutParams != null ? entry.layoutParams : new LayoutParams().setGravity(17);
        mask.addView(entry.view.getView(), lp);
        entry.mask = mask;
        dialogLayout.addView(mask, LayoutParams.matchParent());
        // Moved, not taken off and added again, so a text field of an older dialog keeps its focus.
        Container layer = dialogLayout.getView().getContainer();
        Component top = entry.view.getView().getContainer();
        while (top != null && top.getParent() != layer) {
            top = top.getParent();
        }
        if (top != null) {
            layer.setComponentZOrder(top, 1);
        }
        dialogLayout.setVisibility(View.VISIBLE);
        dialogLayout.reLayout();
        // a dialog shown again with the bounds it had is not repainted by the layout
        dialogLayout.repaint();
    }

    private DialogEntry find(Component2 view) {
        for (DialogEntry entry : dialogs) {
            if (entry.view == view) {
                return entry;
            }
        }
        return null;
    }

    private boolean removeEntry(DialogEntry entry, boolean notify) {
        if (entry == null) {
            return false;
        }
        dialogs.remove(entry);
        entry.mask.removeAllViews();
        dialogLayout.removeView(entry.mask);
        if (dialogs.isEmpty() && toastCount == 0) {
            dialogLayout.setVisibility(View.INVISIBLE);
        }
        dialogLayout.reLayout();
        dialogLayout.repaint();
        if (notify) {
            try {
                entry.view.onHide();
                if (entry.closeCallBack != null) {
                    entry.closeCallBack.run();
                }
            } catch (Throwable e) {
                Log.error("UiContextImpl", e);
            }
        }
        return true;
    }

    @Override
    public boolean removeDialog(Component2 view) {
        return removeEntry(find(view), true);
    }

    @Override
    public boolean hasDialogs() {
        return !dialogs.isEmpty();
    }

    @Override
    public boolean isTopDialog(Component2 view) {
        return !dialogs.isEmpty() && dialogs.get(dialogs.size() - 1).view == view;
    }

    @Override
    public Component2 getTopDialog() {
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1).view;
    }

    /**
     * Puts every dialog back on the layer after the UI data was reloaded.
     */
    public void reloadDialog() {
        for (DialogEntry entry : dialogs) {
            entry.mask.removeAllViews();
            dialogLayout.removeView(entry.mask);
            attach(entry);
        }
    }

    /**
     * Shows msg over everything for TOAST_MILLIS.
     */
    @Override
    public void showToast(String msg) {
        ui.postTask(() -> {
            ViewObject toast = toastBuilder.create(this, msg).build(ui);
            toastCount++;
            toastLayer.addView(toast, LayoutParams.matchParent());
            dialogLayout.setVisibility(View.VISIBLE);
            dialogLayout.reLayout();
            javax.swing.Timer timer = new javax.swing.Timer(TOAST_MILLIS, e -> ui.postTask(() -> removeToast(toast)));
            timer.setRepeats(false);
            timer.start();
        });
    }

    private void removeToast(ViewObject toast) {
        toastCount--;
        toastLayer.removeView(toast);
        if (dialogs.isEmpty() && toastCount == 0) {
            dialogLayout.setVisibility(View.INVISIBLE);
        }
        dialogLayout.reLayout();
        dialogLayout.repaint();
    }
}
