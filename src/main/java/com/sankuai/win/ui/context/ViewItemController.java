/*
 * Base controller for views bound to one data item: bind stores the item, makes sure the view
 * exists, then hands the item to the subclass's bindViewData.
 */
package com.sankuai.win.ui.context;

import unnamed.Bindable;
import unnamed.Log;
import unnamed.UiContext;
import unnamed.ViewObject;

public abstract class ViewItemController<D> extends BaseController implements Bindable<D> {

    protected D viewData;

    public ViewItemController(UiContext context) {
        super(context);
    }

    public ViewItemController(BaseController parent) {
        super(parent);
    }

    @Override
    public void bind(D viewData) {
        this.viewData = viewData;
        // The field is set even for null, so getViewData returns null afterwards but nothing is
        // drawn. Exceptions from creating the view or binding are logged, not thrown.
        if (viewData != null) {
            try {
                ensureView();
                bindViewData(viewData);
            } catch (Exception e) {
                Log.error("ViewItemController", e);
            }
        }
    }

    @Override
    public ViewObject getItemView() {
        return getView();
    }

    public final D getViewData() {
        return viewData;
    }

    protected abstract void bindViewData(D viewData);

}
