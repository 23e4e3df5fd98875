/*
 * Renders one title-bar tab item and forwards clicks on it. bindViewData casts the bound object to
 * SelectableItem, and bindItem sets the item's title text, coloured with selectedColor when the
 * item is selected and with normalColor otherwise. onClick runs the base click handling, then
 * passes the bound item to itemClickListener, if one was set.
 */
package com.sankuai.win.titlebarView;

import android.support.annotation.NonNull;

import com.sankuai.win.ui.context.BaseController;
import com.sankuai.win.ui.context.ViewItemController;

import unnamed.ViewObject;
import unnamed.SelectableItem;
import unnamed.TitleItemCallback;
import unnamed.UiColor;
import unnamed.UiContext;
import unnamed.MessageCodes;
import unnamed.Log;

/**
 * Title 左侧图标
 */
public class NewTitleLeftItemAdapter extends ViewItemController {

    /**
     * Both colours are fixed for each instance; changing them changes how every tab of this
     * adapter looks.
     */
    private UiColor selectedColor = new UiColor(0xFF, 0xFF, 0xFF);
    private UiColor normalColor = new UiColor(0x8C, 0x95, 0xA1);
    /**
     * Protected, so subclasses can read or replace it; while it is null, clicks get only the base
     * handling.
     */
    protected TitleItemCallback itemClickListener;

    public void setItemClickListener(TitleItemCallback leftItemClickListener) {
        this.itemClickListener = leftItemClickListener;
    }

    public NewTitleLeftItemAdapter(UiContext context) {
        super(context);
    }

    public NewTitleLeftItemAdapter(BaseController parent) {
        super(parent);
    }

    protected void bindItem(SelectableItem viewData) {
        // The colour is chosen from isSelected at bind time, so a later change to isSelected shows
        // only when the item is bound again.
        if (viewData.isSelected()) {
            viewFinder.setText(MessageCodes.TITLE_TAB_TEXT, viewData.getTitleResource(), selectedColor);
        } else {
            viewFinder.setText(MessageCodes.TITLE_TAB_TEXT, viewData.getTitleResource(), normalColor);
        }
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/titlebar_tab_item_layout.ui";
    }

    @Override
    public void onClick(ViewObject view) {
        super.onClick(view);
        if (itemClickListener != null) {
            Log.debug("BaseTitleLeftItemAdapter", "leftItemClickListener 不为空");
            // getViewData is cast to SelectableItem, so this relies on bindViewData having been
            // given one.
            itemClickListener.onItemClick((SelectableItem) getViewData());
        }
    }

    @Override
    public void bindViewData(Object o) {
        // Any bound object that is not a SelectableItem throws ClassCastException here.
        bindItem((SelectableItem) o);
    }
}
