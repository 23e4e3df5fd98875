/*
 * Abstract item controller that, when built, creates a layout container from the context's UI
 * builder. It sets the container's background color value to 0 and gives its view its own
 * LayoutParams instance.
 */
package com.sankuai.win.ui.context;

import unnamed.Layout;
import unnamed.LayoutParams;
import unnamed.SizeTable;
import unnamed.UiBuilder;
import unnamed.UiContext;

public abstract class MultiTypeView<D> extends ViewItemController<D> {

    protected final Layout multiTypeAdapter;

    protected final LayoutParams defaultViewPool = LayoutParams.matchParent();

    private final SizeTable<ViewItemController<D>> itemControllers = new SizeTable<>();

    private int currentViewType = -1;

    private final LayoutParams viewPool = new LayoutParams();

    public MultiTypeView(BaseController parent) {
        // Delegates to the context constructor with the parent's context, so both constructors
        // build the container the same way.
        this(parent.getContext());
    }

    public MultiTypeView(UiContext context) {
        super(context);
        UiBuilder ui = context.getUi();

        multiTypeAdapter = ui.createStyleFactory();
        multiTypeAdapter.setBackgroundColor(0);
        // The parameters are a freshly built LayoutParams, not defaultViewPool.
        multiTypeAdapter.getView().setLayoutParams(viewPool);
    }
}
