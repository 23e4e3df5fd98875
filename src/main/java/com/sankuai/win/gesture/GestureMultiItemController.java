package com.sankuai.win.gesture;

import com.sankuai.win.ui.context.MultiTypeView;

import unnamed.UiContext;

/**
 * Declares only its constructor, so it behaves exactly as MultiTypeView for data type D.
 */
public abstract class GestureMultiItemController<D> extends MultiTypeView<D> {
    public GestureMultiItemController(UiContext context) {
        super(context);
    }
}
