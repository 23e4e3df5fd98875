/*
 * Base for state-driven item views. After each data bind it strips the click, mouse and drag
 * listeners from the current state view, then rebinds that view through ClickListenerBinder with
 * an ItemEventForwarder wrapping this view. An outside dispatcher can be stored with setDispatcher
 * and read back with the static getDispatcher, but binding always uses the internal forwarder.
 */
package com.sankuai.win.common.ui.select;

import com.sankuai.win.ui.context.BaseController;
import com.sankuai.win.ui.context.StateItemView;

import unnamed.ItemEventForwarder;
import unnamed.ClickListenerBinder;
import unnamed.ItemListener;
import unnamed.ViewObject;
import unnamed.UiContext;
import unnamed.ViewMouseListener;
import unnamed.DragListener;
import unnamed.ClickListener;

public abstract class STStateItemView<D> extends StateItemView<D> {

    private ItemListener dispatcher = null;
    /**
     * Created once per item view and reused on every bind.
     */
    private ItemListener internalDispatcher = new ItemEventForwarder(this);

    public STStateItemView(BaseController controller) {
        this(controller.getContext());
    }

    public STStateItemView(UiContext context) {
        super(context);
    }

    public void setDispatcher(ItemListener dispather) {
        if (dispatcher == dispather) {
            return;
        }
        dispatcher = dispather;
    }

    public static ItemListener getDispatcher(STStateItemView<?> view) {
        return view.dispatcher;
    }

    private void bindView(final ItemListener dispatcher, ViewObject view) {
        ClickListenerBinder.bind(view, this, dispatcher);
    }

    @Override
    public void bindViewData(D viewData) {
        super.bindViewData(viewData);
        // Runs after super.bindViewData, so it reads the state manager's current view after the
        // bind.
        updateChildView();
    }

    private void updateChildView() {

        ViewObject currentChildView = stateManager.getCurrentView();
        clearListeners(currentChildView);
        bindView(internalDispatcher, currentChildView);
    }

    private void clearListeners(ViewObject currentChildView) {
        currentChildView.setClickListener((ClickListener) null);
        currentChildView.setMouseListener((ViewMouseListener) null);
        currentChildView.setDragListener((DragListener) null);
    }
}
