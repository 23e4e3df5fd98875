/*
 * Renders one page-number entry of a page list and reports clicks on it. bindViewData casts the
 * bound object to PageItem, and bindItem writes its page number as the label text, coloured with
 * selectedColor or normalColor depending on isSelected. onClick runs the base click handling
 * first, then passes the bound item to the listener, if one was set.
 */
package com.sankuai.win.page.adapter;

import android.support.annotation.NonNull;

import com.sankuai.win.ui.context.BaseController;
import com.sankuai.win.ui.context.ViewItemController;

import unnamed.ColorPalette;
import unnamed.MessageCodes;
import unnamed.PageItem;
import unnamed.PageSelectListener2;
import unnamed.UiColor;
import unnamed.UiContext;
import unnamed.ViewObject;

public class PageItemAdapter extends ViewItemController {

    /**
     * Optional; while it is null, a click gets only the base handling from super.onClick.
     */
    private PageSelectListener2 itemClickListener;

    private UiColor selectedColor = ColorPalette.SELECTED_TEXT;
    private UiColor normalColor = ColorPalette.NORMAL_TEXT;

    public PageItemAdapter(UiContext context) {
        super(context);
    }

    public PageItemAdapter(BaseController parent) {
        super(parent);
    }

    public void setItemClickListener(PageSelectListener2 pageItemClickListener) {
        this.itemClickListener = pageItemClickListener;
    }

    protected void bindItem(PageItem viewData) {
        // The number is shown as plain decimal text; for example, page number 3 is shown as "3".
        viewFinder.setText(MessageCodes.PAGE_ITEM_LABEL, String.valueOf(viewData.getPageNumber()));
        viewFinder.setTextColor(MessageCodes.PAGE_ITEM_LABEL, viewData.isSelected() ? selectedColor : normalColor);
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/pageview_item_layout.ui";
    }

    @Override
    public void onClick(ViewObject view) {
        super.onClick(view);
        if (itemClickListener != null) {
            // getViewData is cast to PageItem, so this relies on bindViewData having been given a
            // PageItem.
            itemClickListener.onPageSelected((PageItem) getViewData());
        }
    }

    @Override
    public void bindViewData(Object o) {
        // Any bound object that is not a PageItem throws ClassCastException here.
        bindItem((PageItem) o);
    }
}
