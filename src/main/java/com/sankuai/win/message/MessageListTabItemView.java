/*
 * Renders one message tab. A selected tab shows its title with count in the focus colour and shows
 * an underline; an unselected tab uses the plain colour with the line hidden. Clicks are forwarded
 * to an optional tab-select listener.
 */
package com.sankuai.win.message;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.win.ui.context.ViewItemController;

import unnamed.ColorPalette;
import unnamed.Log;
import unnamed.MessageTab;
import unnamed.TabSelectListener;
import unnamed.UiContext;
import unnamed.ViewIds;
import unnamed.ViewObject;

/**
 * 消息对话框tab
 */
public class MessageListTabItemView extends ViewItemController<MessageTab> {
    private TabSelectListener itemClickListener;

    public MessageListTabItemView(UiContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/message/mc_message_list_tab.ui";
    }

    @Override
    protected void bindViewData(MessageTab viewData) {
        // 绑定标题
        if (viewData.isSelected()) {
            viewFinder.setText(ViewIds.MC_TAB_TITLE, viewData.getTitleWithCount(), ColorPalette.MC_TAB_TITLE_FOCUS);
            // 选中状态则显示底部指示线
            viewFinder.setVisibility(ViewIds.MC_TAB_LINE, View.VISIBLE);
        } else {
            viewFinder.setText(ViewIds.MC_TAB_TITLE, viewData.getTitleWithCount(), ColorPalette.MC_TAB_TITLE);
            // INVISIBLE hides the line but keeps its space reserved in the layout.
            viewFinder.setVisibility(ViewIds.MC_TAB_LINE, View.INVISIBLE);
        }
    }

    public void setItemClickListener(TabSelectListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(ViewObject v) {
        // The superclass handles the click first. With no listener set, the click goes no further.
        super.onClick(v);
        if (itemClickListener != null) {
            Log.debug("MessageListTabItemView", "leftItemClickListener 不为空");
            // Passes along the tab bound at the moment of the click.
            itemClickListener.onTabSelected(getViewData());
        }
    }
}
