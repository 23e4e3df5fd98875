package com.sankuai.win.gesture;

import com.sankuai.win.ui.context.ViewItemController;

/**
 * Declares no members, so it behaves exactly as ViewItemController for data type D.
 */
public abstract class GestureViewItemController<D> extends ViewItemController<D> {
}
