/*
 * Central UI context for one window frame. It stacks the activity layer and the dialog layer under
 * one root layout, owns the message controller and dialog manager, loads the UI resource table and
 * turns named elements into views. setActivity swaps the view held by toastLayout, calling onHide
 * on the old activity and onShow on the new one. Toasts and dialogs go to the UiContextImpl built
 * over the dialog layer. loadUiData must run before findElement or loadUi, and reloadUiData swaps
 * the table and rebuilds through refresh.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

import java.util.concurrent.Executor;

public class UiContext implements Context, ContextListener {

    private final UiBuilder ui;
    private final WindowFrame frame;
    private ResourceTable uiData;

    private final MessageViewController messageController;
    private final UiContextImpl dialogManager;
    /**
     * Set only by loadUiData; a reload through reloadUiData does not touch it.
     */
    private boolean loaded = false;
    private String uiDbPath;
    private final ElementProvider uiLookup = new UiResolver(this);
    /**
     * Created on the first loadUi and reused for every later load.
     */
    private ViewReaderImpl elementLoader;
    /**
     * The handler currently registered with ui; setKeyDispatcher keeps this field and the
     * registration in step.
     */
    private KeyEventHandler keyDispatcher;
    private KeyValueStore database;
    private boolean fullScreen = false;
    private final Layout rootLayout;
    private final Layout dialogLayout;
    private final Layout toastLayout;
    private Component2 currentActivity;
    private final LayoutParams emptyLayoutParams = LayoutParams.matchParent();
    /**
     * Installed as the dispatcher on every setActivity, so a new activity starts with no key
     * handling of its own.
     */
    private final KeyEventHandler keyFilter = new KeyEventFilter();
    private Component2 lastActivity;

    public UiContext(UiBuilder ui, WindowFrame frame, String uiDbPath) {
        this.ui = ui;
        this.frame = frame;
        this.uiDbPath = uiDbPath;
        // ui and frame are assigned before this because the MessageViewController constructor
        // reads them through getUi and getFrame.
        rootLayout = createLayout();
        messageController = new MessageViewController(this);
        toastLayout = createLayout();
        dialogLayout = createLayout();
        // The dialog layer starts hidden until the dialog manager shows something.
        dialogLayout.setVisibility(View.INVISIBLE);
        // Trace mode reverses the order in which the activity layer and the dialog layer are added
        // to the root.
        if (ui.isTraceEnabled()) {
            rootLayout.addView(toastLayout.getView(), LayoutParams.matchParent());
            rootLayout.addView(dialogLayout.getView(), LayoutParams.matchParent());
        } else {
            rootLayout.addView(dialogLayout.getView(), LayoutParams.matchParent());
            rootLayout.addView(toastLayout.getView(), LayoutParams.matchParent());
        }
        dialogManager = new UiContextImpl(ui, dialogLayout, frame);
        // The root view joins the frame last, once all its layers are in place.
        frame.addView(rootLayout.getView());
    }

    public void loadUiData() {
        byte[] data;
        // A null or empty path skips the file; if the file read also yields null, the bundled
        // asset is used.
        if (StringUtils.isEmpty(uiDbPath)) {
            data = null;
        } else {
            data = FileTool.readFileBytesSafe(uiDbPath);
        }
        if (data == null) {
            String path = "/uisInt.db";
            data = StreamTool.readAll(ui.openAsset(path));
        }
        // By this point data has come from the file or the asset; a null from either source would
        // fail here.
        Log.debug("SimpleUiContext", "ui size=" + data.length);
        uiData = ResourceTableParser.parse(data);
        loaded = true;
    }

    private Layout createLayout() {
        Layout ret = ui.createStyleFactory();
        ret.setBackgroundColor(0);
        return ret;
    }

    public void loadDatabase() {
        // Auto-reload starts only when a path was given.
        if (uiDbPath != null) {
            AutoReloadUiTask.start(this, uiDbPath);
        }
    }

    public Layout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns whatever dialogManager.removeDialog returns for this view, so calling it goes
     * through the manager's removal path.
     */
    public boolean hasView(Component2 view) {
        return dialogManager.removeDialog(view);
    }

    public boolean isDialogShowing() {
        return dialogManager.hasDialogs();
    }

    /**
     * True when the manager reports this view as its top dialog.
     */
    public boolean containsView(Component2 dialogView) {
        return dialogManager.isTopDialog(dialogView);
    }

    public void setActivity(Component2 activity) {
        // A failing onHide is logged so the swap still goes ahead.
        try {
            if (currentActivity != null) {
                currentActivity.onHide();
            }
        } catch (Throwable e) {
            Log.error("SimpleUiContext", e);
        }
        currentActivity = activity;
        // The old view is removed before the new one is added; a null activity leaves the layer
        // empty.
        toastLayout.removeAllViews();
        // Every activity change resets key handling to the filter, which declines all keys; the
        // new activity can install its own handler, e.g. in onShow.
        setKeyDispatcher(keyFilter);
        if (activity != null) {
            toastLayout.addView(activity.getView(), emptyLayoutParams);
        }
        // onShow runs between beginLayout and endLayout, so whatever it changes is laid out in one
        // pass.
        toastLayout.beginLayout();
        try {
            if (activity != null) {
                activity.onShow();
            }
        } catch (Throwable e) {
            Log.error("SimpleUiContext", e);
        }
        toastLayout.endLayout();
        Log.debug("SimpleUiContext", "end repaint");
    }

    public void showDialog(Component2 view, LayoutParams layoutParams, boolean emptyBackGround, boolean canTouchOther, Runnable closeCallBack) {
        // Bit 1 marks an empty background and bit 2 lets other views be touched, e.g. both true
        // gives option 3.
        int dialogOption = 0;
        if (emptyBackGround) dialogOption |= 1;
        if (canTouchOther) dialogOption |= 2;
        dialogManager.addDialog(view, layoutParams, dialogOption, closeCallBack);
    }

    public void showMessage(MessageContent messageView, long duration) {
        // Goes to the single-argument show, which applies its 15 s timeout.
        messageController.show(messageView);
    }

    public void dismissMessage() {
        messageController.dismiss();
    }

    @Override
    public WindowFrame getFrame() {
        return frame;
    }

    public void postMessage(String msg) {
        showToast(msg);
    }

    public LayoutMeasurer getLayoutMeasurer() {
        // A new measurer over the root view is made on each call.
        return new LayoutMeasurer(rootLayout.getView());
    }

    /**
     * Runs tasks on the UI thread.
     */
    public Executor getMainExecutor() {
        return ThreadConfig.getExecutor();
    }

    @Override
    public UiBuilder getUi() {
        return ui;
    }

    /**
     * Passing the current handler changes nothing; otherwise the old one is removed before the new
     * one is added, so this context keeps at most one registered. Returns the handler now in
     * place.
     */
    public synchronized KeyEventHandler setKeyDispatcher(KeyEventHandler keyEventDispatcher) {
        if (keyDispatcher != keyEventDispatcher) {
            if (keyDispatcher != null) {
                ui.removeListener(keyDispatcher);
            }
            ui.addListener(keyEventDispatcher);
            keyDispatcher = keyEventDispatcher;
        }
        return keyDispatcher;
    }

    @Override
    public void showToast(String msg) {
        dialogManager.showToast(msg);
    }

    @Override
    public void showDialog(Component2 view, LayoutParams layoutParams, int option) {
        dialogManager.addDialog(view, layoutParams, option, null);
    }

    public void showDialog(Component2 view, LayoutParams layoutParams, int option, Runnable closeCallBack) {
        dialogManager.addDialog(view, layoutParams, option, closeCallBack);
    }

    public UiContext2 getDialogManager() {
        return dialogManager;
    }

    public UiElement findElement(String path) {
        // uiData is only set by loadUiData or reloadUiData, so one of them must have run before
        // this.
        ElementRef fui = uiData.getElement(path);
        return fui == null ? null : fui.getElement();
    }

    public ViewObject loadUi(String path, ReaderArg arg) {
        try {
            long start = TimeTool.monotonicMillis();
            UiElement uiElement = findElement(path);
            // UiResolver makes nested imports resolve through this context's resource table.
            arg.setImportReader(uiLookup);
            if (elementLoader == null) {
                elementLoader = new ViewReaderImpl(ui);
            }
            ViewObject ret = elementLoader.createView(uiElement, arg);
            long useTime = TimeTool.monotonicMillis() - start;
            // Only loads slower than 10 ms are logged.
            if (useTime > 10) {
                Log.debug("SimpleUiContext", "load ui " + path + " time=" + useTime);
            }
            return ret;
        } catch (Throwable e) {
            Log.error("SimpleUiContext", e);
            return null;
        }
    }

    public void reloadUiData(byte[] data) {
        Log.debug("SimpleUiContext", "reLoadUiData size=" + data.length);
        uiData = ResourceTableParser.parse(data);
        refresh();
    }

    public void refresh() {
        // The reloading flag stays set while the activity and dialogs rebuild, and finally clears
        // it even if the rebuild throws.
        UiBuilder.setReLoading(true);
        try {
            if (currentActivity != null) {
                // Setting the current activity again re-adds its view and runs onHide and onShow
                // once more.
                setActivity(currentActivity.asComponent());
            }
            dialogManager.reloadDialog();
        } catch (Exception e) {
            Log.error("SimpleUiContext", e);
        } finally {
            UiBuilder.setReLoading(false);
        }
    }

    /**
     * The main window is a frame, never a drawer that slides in and out.
     */
    public boolean isDrawer() {
        return false;
    }

    /**
     * Only a drawer collapses; the main window stays as it is.
     */
    public void collapse() {
    }

    public boolean isLoaded() {
        return loaded;
    }

    @NonNull
    public String getString(int resId) {
        // Returns an empty string until UI data is loaded.
        return uiData == null ? "" : uiData.getString(resId);
    }

    public void setDatabase(KeyValueStore db) {
        this.database = db;
    }

    public void saveActivity() {
        // Records the activity that is current at the time of the call.
        lastActivity = currentActivity;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
