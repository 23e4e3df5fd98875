/*
 * Item controller that shows one of several registered layouts, one per integer state. On bind,
 * the subclass maps the data to a state with resolveState, and the switcher changes to that state.
 * The finder refreshes only when the state changed, and then applyState fills in the data. The
 * root view comes from the switcher rather than from a layout path.
 */
package com.sankuai.win.ui.context;

import unnamed.Log;
import unnamed.ReaderArg;
import unnamed.UiContext;
import unnamed.ViewObject;
import unnamed.ViewSwitcher;

public abstract class StateItemView<D> extends ViewItemController<D> {

    protected final ViewSwitcher stateManager;

    public StateItemView(BaseController parent) {
        this(parent.getContext());
    }

    public StateItemView(UiContext context) {
        super(context);
        stateManager = new ViewSwitcher(context);
    }

    public void registerState(int state, String uiPath) {
        stateManager.register(state, uiPath, this);
    }

    @Override
    protected String getLayoutPath() {
        // Null because createRootView takes the root from the switcher instead of a layout file.
        return null;
    }

    @Override
    protected ViewObject createRootView() {
        ViewObject ret = stateManager.getRootView();
        attachRootView(ret);
        return ret;
    }

    @Override
    protected void bindViewData(D viewData) {
        int state = resolveState(viewData);
        // switchTo reports whether the state changed; the view of a new state is drawn again.
        boolean change = stateManager.switchTo(state);
        if (change) {
            viewFinder.refresh();
        }
        applyState(state, viewData);
    }

    @Override
    public ViewObject loadView(String uiPath) {
        ReaderArg arg = getArg();
        ViewObject v = getContext().loadUi(uiPath, arg);
        // A failure while attaching the view is logged, and the loaded view is still returned.
        try {
            arg.attachView(v);
        } catch (Exception e) {
            Log.error("StateItemView", e);
        }
        return v;
    }

    protected abstract int resolveState(D viewData);

    protected abstract void applyState(int state, D viewData);

}
