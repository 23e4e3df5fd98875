package com.sankuai.win.gesture;

import com.sankuai.win.ui.context.MultiTypeView;

/**
 * Declares no members, so it behaves exactly as MultiTypeView for data type D.
 */
public abstract class GestureMultiItemController<D> extends MultiTypeView<D> {
}
