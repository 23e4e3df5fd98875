/*
 * Abstract base for title-bar left items that loads a fixed layout file, sends clicks to an
 * optional handler and leaves drawing to subclasses through bindItem. Bound data must be a
 * SelectableItem, because both click and bind cast to it.
 */
package com.sankuai.win.titlebarView.view.base;

import android.support.annotation.NonNull;

import com.sankuai.win.ui.context.BaseController;
import com.sankuai.win.ui.context.ViewItemController;

import unnamed.Log;
import unnamed.SelectableItem;
import unnamed.TitleItemHandler;
import unnamed.UiContext;
import unnamed.ViewObject;

public abstract class BaseTitleLeftItemAdapter extends ViewItemController {


    protected TitleItemHandler leftItemClickListener;

    public BaseTitleLeftItemAdapter(BaseController parent) {
        super(parent);
    }

    public BaseTitleLeftItemAdapter(UiContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/titlebar_left_item_layout.ui";
    }

    @Override
    public void onClick(ViewObject vo) {
        super.onClick(vo);
        if(leftItemClickListener != null) {
            Log.debug("BaseTitleLeftItemAdapter", "leftItemClickListener 不为空");
            // Runs after the inherited click handling. getViewData returns the last bound item,
            // which is null if nothing was bound yet.
            leftItemClickListener.handleItem((SelectableItem)getViewData());
        }
    }

    protected abstract void bindItem(SelectableItem selectableItem);

    @Override
    public void bindViewData(Object viewData) {
        bindItem((SelectableItem)viewData);
    }



}
