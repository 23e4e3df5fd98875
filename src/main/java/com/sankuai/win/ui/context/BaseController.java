package com.sankuai.win.ui.context;

import com.sankuai.win.dialog.Loading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseApplication;
import unnamed.ClickListener;
import unnamed.Component2;
import unnamed.ContentHost;
import unnamed.ContextHolder;
import unnamed.IntentActivity;
import unnamed.Layout;
import unnamed.LayoutParams;
import unnamed.ReaderArg;
import unnamed.ResourceHelper;
import unnamed.RouteContext;
import unnamed.UiBuilder;
import unnamed.UiContext;
import unnamed.ViewObject;

/**
 * A screen part with its own layout: a page the router starts (onPrepare), a dialog (show and
 * dismiss), or a part of another controller. Its view is inflated from getLayoutPath on first
 * use, with this controller as the click listener. Lifecycle: onCreate(arg), the layout,
 * onViewCreated(view), then on the first onShow onInitView, and onResume on every onShow.
 */
public class BaseController extends IntentActivity implements ClickListener, Component2, ContentHost {
    private UiContext uiContext;
    private BaseController parentController;
    private final List<BaseController> childControllers = new ArrayList<>();
    private final Map<Integer, Runnable> handlers = new HashMap<>();
    private ReaderArg readerArg;
    private ViewObject rootView;
    private String importPath;
    protected ViewFinder viewFinder;
    private boolean initialized;
    private int viewReloadCount;
    private boolean attached;
    private int dialogOption;
    private LayoutParams dialogParams = LayoutParams.matchParent();
    private Runnable closeCallback;
    private Loading progress;
    private final ResourceHelper resourceHelper = new ResourceHelper();

    public BaseController() {
    }

    public BaseController(RouteContext context) {
        if (context instanceof BaseController) {
            attachContext(((BaseController) context).getContext());
        } else if (context instanceof BaseApplication) {
            attachContext(((BaseApplication) context).getContext());
        }
    }

    public BaseController(UiContext context) {
        attachContext(context);
    }

    public BaseController(BaseController parent) {
        this(parent.getContext());
        setParentController(parent);
    }

    // ---- context ----

    public UiContext getContext() {
        return uiContext;
    }

    public void attachContext(UiContext context) {
        this.uiContext = context;
    }

    public BaseController getParentController() {
        return parentController;
    }

    public void setParentController(BaseController parent) {
        this.parentController = parent;
    }

    public void addChildController(BaseController child) {
        if (child != null && !childControllers.contains(child)) {
            childControllers.add(child);
            child.setParentController(this);
        }
    }

    public UiBuilder getHandler() {
        return uiContext.getUi();
    }

    public ResourceHelper getResourceHelper() {
        return resourceHelper;
    }

    // ---- view ----

    protected String getLayoutPath() {
        return null;
    }

    /**
     * The arguments the layout is read with; the controller is their click listener.
     */
    @Override
    public ReaderArg getArg() {
        if (readerArg == null) {
            readerArg = new ReaderArg();
            readerArg.setClickListener(this);
        }
        return readerArg;
    }

    @Override
    public ViewObject getView() {
        ensureView();
        return rootView;
    }

    /**
     * The view if it was created already, else null.
     */
    public ViewObject getCurrentView() {
        return rootView;
    }

    /**
     * The layout at the root of the view.
     */
    public Layout getContentView() {
        return getView().getOutline();
    }

    /**
     * While the layouts are reloaded, a view built before and taken off the window is built again
     * from them. A page built again is destroyed first and set up again on its next show, as a new
     * one is.
     */
    public void ensureView() {
        if (rootView == null || UiBuilder.isReLoading() && rootView.getParent() == null
                && viewReloadCount != UiBuilder.getReloadCount()) {
            if (rootView != null && !attached) {
                onDestroy();
                clearInitialized();
            }
            ReaderArg arg = getArg();
            onCreate(arg);
            onViewCreated(createRootView());
            registerHandlers();
        }
    }

    private void clearInitialized() {
        initialized = false;
        for (BaseController child : childControllers) {
            // a part's view off the dialog layer lay in the old view, so it is built when next
            // asked for
            if (!child.attached) {
                child.rootView = null;
            }
            child.clearInitialized();
        }
    }

    /**
     * Called once the view is created; a controller registers its coded tasks here.
     */
    public void registerHandlers() {
    }

    public void registerHandler(int code, Runnable handler) {
        handlers.put(code, handler);
    }

    protected ViewObject createRootView() {
        ViewObject view = loadView(getLayoutPath());
        attachRootView(view);
        return view;
    }

    public ViewObject loadView(String uiPath) {
        ReaderArg arg = getArg();
        ViewObject view = uiContext.loadUi(uiPath, arg);
        arg.attachView(view);
        return view;
    }

    protected void attachRootView(ViewObject view) {
        rootView = view;
        viewReloadCount = UiBuilder.getReloadCount();
        viewFinder = new ViewFinder(view);
    }

    /**
     * Takes the view another layout imported for this controller (ImportView); the controller is
     * then a part of its parent's page and shown with it.
     */
    @Override
    public void bindView(ViewObject view) {
        attachRootView(view);
        if (parentController != null) {
            parentController.addChildController(this);
        }
        onViewCreated(view);
    }

    @Override
    public void setName(String importPath) {
        this.importPath = importPath;
    }

    /**
     * The layout an ImportView loads for this controller.
     */
    @Override
    public String getName() {
        return importPath != null ? importPath : getLayoutPath();
    }

    // ---- lifecycle ----

    /**
     * Started by the router as a page: creates the view and shows it as the window's page.
     */
    @Override
    public void onPrepare() {
        if (uiContext == null) {
            attachContext(ContextHolder.getUiContext());
        }
        ensureView();
        uiContext.setActivity(this);
    }

    public void onCreate(ReaderArg arg) {
    }

    public void onViewCreated(ViewObject view) {
        onViewCreated();
    }

    public void onViewCreated() {
    }

    public void onInitView() {
    }

    public boolean needsLoadData() {
        return false;
    }

    public void showDefaultLoading() {
    }

    public void hideDefaultLoading() {
    }

    @Override
    public void onShow() {
        if (!initialized) {
            initialized = true;
            onInitView();
        }
        onResume();
        // the parts whose views are on this page show with it
        for (BaseController child : childControllers) {
            if (child.rootView != null && child.rootView.getParent() != null) {
                child.onShow();
            }
        }
    }

    @Override
    public void onHide() {
        onPause();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        for (BaseController child : childControllers) {
            child.onDestroy();
        }
        hideProgress("");
    }

    public void onBackPressed() {
        dismiss();
    }

    @Override
    public Component2 asComponent() {
        return this;
    }

    // ---- clicks ----

    @Override
    public void onClick(ViewObject view) {
        onClick(view.getId());
    }

    public void onClick(int resId) {
    }

    public void onConfirm() {
    }

    public void onCancel() {
    }

    // ---- dialog ----

    public void show() {
        attachToWindow();
    }

    /**
     * Shows the view on the window's dialog layer, above the page.
     */
    public void attachToWindow() {
        if (!attached) {
            attached = true;
            ensureView();
            uiContext.showDialog(this, dialogParams, dialogOption, closeCallback);
        }
    }

    /**
     * Shows the view on the dialog layer, placed by the content's layout params, with these option
     * bits; closeCallback runs when the dialog is closed.
     */
    public void playEnterAnimation(ViewObject content, int option, Runnable closeCallback) {
        this.dialogParams = content.getLayoutParams();
        this.dialogOption = option;
        this.closeCallback = closeCallback;
        attachToWindow();
    }

    public void dismiss() {
        if (attached) {
            attached = false;
            uiContext.hasView(this);
        }
    }

    public boolean isAttached() {
        return attached;
    }

    /**
     * The dialog layer stacks dialogs in the order they are shown; a level does not change that.
     */
    public void setWindowLevel(int level) {
    }

    /**
     * Option bits of the dialog layer: 1 for an empty background, 2 to let touches reach the
     * views below.
     */
    public void setDialogFlags(boolean emptyBackground, boolean canTouchOther) {
        dialogOption = (emptyBackground ? 1 : 0) | (canTouchOther ? 2 : 0);
    }

    public void refreshDialog() {
        if (rootView != null) {
            rootView.reLayout();
            rootView.repaint();
        }
    }

    // ---- feedback ----

    public void showToast(String msg) {
        uiContext.showToast(msg);
    }

    /**
     * Covers the page with the loading overlay; a dialog shows none of its own.
     */
    public void showProgress(String msg) {
        if (attached) {
            return;
        }
        if (progress == null) {
            progress = new Loading(uiContext, msg);
        }
        progress.setMessage(msg);
        if (!progress.isShowing()) {
            progress.show();
        }
    }

    public void hideProgress(String msg) {
        if (progress != null) {
            progress.dismissLoading();
        }
    }
}
