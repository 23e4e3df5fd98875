package com.sankuai.win.message;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.ng.business.messagecenter.common.MessageCenterEvent;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;
import com.sankuai.win.titlebarView.event.MessageHandleResultEvent;
import com.sankuai.win.ui.context.ViewItemController;

import unnamed.ClickListener;
import unnamed.EventBus2;
import unnamed.Log;
import unnamed.MessageIconMapper;
import unnamed.RelativeTimeFormatter;
import unnamed.TodoMessageManager;
import unnamed.UiContext;
import unnamed.ViewIds;
import unnamed.ViewObject;

/**
 * 消息对话框列表元素
 */
public class MessageListItemView extends ViewItemController<MessageVO> {

    public MessageListItemView(UiContext context) {
        super(context);
    }

    @Override
    protected void bindViewData(MessageVO viewData) {
        viewFinder.setImage(ViewIds.MC_MC_LIST_ITEM_ICON, MessageIconMapper.iconPathFor(viewData));
        viewFinder.setText(ViewIds.MC_LIST_ITEM_TITLE, viewData.getTitle());
        viewFinder.setText(ViewIds.MC_LIST_ITEM_DESC, viewData.getContent());
        viewFinder.setText(ViewIds.MC_LIST_ITEM_TIME, RelativeTimeFormatter.formatRelativeTime(viewData));

        bindActionButton(ViewIds.MC_LIST_ITEM_BTN_FIRST, viewData.getBtnFirstAction());
        bindActionButton(ViewIds.MC_LIST_ITEM_BTN_SECOND, viewData.getBtnSecondAction());

        // Listeners are set on every bind, even on buttons hidden for a null action. onClick then
        // ignores clicks whose action is null.
        viewFinder.findView(ViewIds.MC_LIST_ITEM_CONTAINER_BTN_BODY).setClickListener((ClickListener) this);
        viewFinder.findView(ViewIds.MC_LIST_ITEM_BTN_FIRST).setClickListener((ClickListener) this);
        viewFinder.findView(ViewIds.MC_LIST_ITEM_BTN_SECOND).setClickListener((ClickListener) this);
    }

    /**
     * 绑定消息操作按钮，包括显示隐藏，显示文字
     */
    private void bindActionButton(int resId, UserActionVO actionVO) {
        // A null action hides the button with GONE so it takes no space; otherwise the button
        // shows the action name.
        if (actionVO == null) {
            viewFinder.setVisibility(resId, View.GONE);
        } else {
            viewFinder.setText(resId, actionVO.getActionName());
            viewFinder.setVisibility(resId, View.VISIBLE);
        }
    }

    @Override
    @NonNull
    public String getLayoutPath() {
        return "/message/mc_list_content_item.ui";
    }

    @Override
    public void onClick(ViewObject v) {
        // Reads the message bound at the moment of the click.
        MessageVO message = getViewData();
        int viewId = v.getId();
        if (viewId == ViewIds.MC_LIST_ITEM_CONTAINER_BTN_BODY) {
            if (message.getBtnBodyAction() != null) {
                // Order matters: the action event goes out before the message is removed and the
                // result event after it. A handler of the result therefore sees the manager
                // without this message.
                EventBus2.getInstance().post(new MessageCenterEvent(true, message, UserActionVO.UserActionEnum.BODY));

                TodoMessageManager.getInstance().remove(message.getId());

                EventBus2.getInstance().post(new MessageHandleResultEvent(true, message, UserActionVO.UserActionEnum.BODY));
            }
        } else if (viewId == ViewIds.MC_LIST_ITEM_BTN_FIRST) {
            if (message.getBtnFirstAction() != null) {
                EventBus2.getInstance().post(new MessageCenterEvent(true, message, UserActionVO.UserActionEnum.FIRST));

                TodoMessageManager.getInstance().remove(message.getId());

                EventBus2.getInstance().post(new MessageHandleResultEvent(true, message, UserActionVO.UserActionEnum.FIRST));
            }
        } else if (viewId == ViewIds.MC_LIST_ITEM_BTN_SECOND) {
            if (message.getBtnSecondAction() != null) {
                EventBus2.getInstance().post(new MessageCenterEvent(true, message, UserActionVO.UserActionEnum.SECOND));

                TodoMessageManager.getInstance().remove(message.getId());

                EventBus2.getInstance().post(new MessageHandleResultEvent(true, message, UserActionVO.UserActionEnum.SECOND));
            }
        } else {
            // Any other view id is only logged and does nothing else.
            Log.error("MessageListItemView", "unknown view clicked, id = " + v.getId());
        }
    }
}
