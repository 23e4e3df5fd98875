package com.sankuai.win.gesture;

import com.sankuai.win.ui.context.ViewItemController;

import unnamed.UiContext;

/**
 * Declares only its constructor, so it behaves exactly as ViewItemController for data type D.
 */
public abstract class GestureViewItemController<D> extends ViewItemController<D> {
    public GestureViewItemController(UiContext context) {
        super(context);
    }
}
