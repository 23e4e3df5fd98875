/*
 * Renders one row of the hot-key table. It picks a header layout or an item layout from the row's
 * mode, then fills the item layout's five text views from the row's fields.
 */
package com.sankuai.win.hotkey.controller;

import com.sankuai.win.ui.context.StateItemView;

import unnamed.EmptyUtils;
import unnamed.ListItem;
import unnamed.MessageCodes;
import unnamed.UiContext;

public class HotKeyItemController extends StateItemView<ListItem> {

    public HotKeyItemController(UiContext uiContext) {
        super(uiContext);

        // These state ids must equal the values resolveState returns. Mode 1 selects the header
        // layout and mode 2 selects the item layout.
        registerState(1, "/hotkey/hotkey_content_header.ui");
        registerState(2, "/hotkey/hotkey_content_item.ui");
    }

    @Override
    protected int resolveState(ListItem data) {
        return data.mMode;
    }

    @Override
    protected void applyState(int state, ListItem data) {
        // mode 1 is the header row, which has no text to bind
        if (data.mMode == 1) {
            return;
        }
        bindText(data.mNo, MessageCodes.VIEW_NO);
        bindText(data.mLeftStr, MessageCodes.VIEW_LEFT);
        bindText(data.mCenterStr, MessageCodes.VIEW_CENTER);
        bindText(data.mRightStr, MessageCodes.VIEW_RIGHT);
        bindText(data.mDesc, MessageCodes.VIEW_DESC);
    }

    /**
     * Text that EmptyUtils judges empty is replaced by the empty string before it is set, so the
     * view always receives a non-null string.
     */
    private void bindText(String bindStr, int txtViewId) {
        if (EmptyUtils.isEmpty(bindStr)) {
            bindStr ="";
        }
        viewFinder.setText(txtViewId, bindStr);
    }

}
