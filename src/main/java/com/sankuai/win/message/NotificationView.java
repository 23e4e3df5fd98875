/*
 * Renders one MessageVO as a notification card and turns taps on it into message-center actions.
 * The constructor stores the message and the MessageWindowHelper host. onViewCreated routes the
 * close, body, first and second views to onClick and then fills the card from the message. An
 * action tap posts a MessageCenterEvent carrying the message and the tapped area, then removes the
 * message from MessageCenterManager; a close tap dismisses the host before removing it. While the
 * host is blocking, shouldIgnoreAction drops body and first taps for listed message types.
 */
package com.sankuai.win.message;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.ng.business.messagecenter.common.MessageCenterEvent;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;
import com.sankuai.win.ui.context.BaseController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ClickListener;
import unnamed.EventBus2;
import unnamed.Log;
import unnamed.MessageCenterManager;
import unnamed.MessageCodes;
import unnamed.MessageContent;
import unnamed.MessageIconMapper;
import unnamed.RelativeTimeFormatter;
import unnamed.UiContext;
import unnamed.ViewObject;

/**
 * 通知卡定义
 */
public class NotificationView extends BaseController implements MessageContent {

    /**
     * Set before onViewCreated runs; updateView, onClick and startDismissTimer all dereference it
     * without a null check.
     */
    private MessageVO message;

    /**
     * Window helper that owns the card: dismissal, timed dismissal and the blocking flag that
     * gates some taps all go through it.
     */
    private final MessageWindowHelper host;

    public NotificationView(UiContext context, MessageVO message, MessageWindowHelper host) {
        super(context);
        this.message = message;
        this.host = host;
    }

    MessageWindowHelper getHost() {
        return host;
    }

    /**
     * The ids bound in onViewCreated and written in updateView are looked up in this layout.
     */
    @NonNull
    @Override
    public String getLayoutPath() {
        return "/message/mc_message_view.ui";
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // All four views share this listener; onClick tells them apart by id.
        viewFinder
                .findView(MessageCodes.VIEW_CLOSE)
                .setClickListener((ClickListener) this);
        viewFinder
                .findView(MessageCodes.VIEW_BODY)
                .setClickListener((ClickListener) this);
        viewFinder
                .findView(MessageCodes.VIEW_SECOND)
                .setClickListener((ClickListener) this);
        viewFinder
                .findView(MessageCodes.VIEW_FIRST)
                .setClickListener((ClickListener) this);
        // Runs after the listeners are bound and reads message, so message must be non-null by
        // this point.
        updateView();
    }

    private void updateView() {
        // Icon and time text are derived from the whole message by helpers, not from a single
        // field.
        viewFinder.setImage(MessageCodes.VIEW_ICON, MessageIconMapper.iconPathFor(message));
        viewFinder.setText(MessageCodes.VIEW_TITLE, message.getTitle());
        viewFinder.setText(MessageCodes.VIEW_CONTENT, message.getContent());
        viewFinder.setText(MessageCodes.VIEW_TIME, RelativeTimeFormatter.formatRelativeTime(message));
        // A button shows only when its action exists; INVISIBLE hides it but keeps its space, so
        // the layout does not shift between cards with and without buttons.
        if (message.getBtnFirstAction() != null) {
            UserActionVO userActionVO = message.getBtnFirstAction();
            viewFinder.setText(MessageCodes.VIEW_FIRST,
                    userActionVO.getActionName());
            viewFinder.setVisibility(MessageCodes.VIEW_FIRST,
                    View.VISIBLE);
        } else {
            viewFinder.setVisibility(MessageCodes.VIEW_FIRST,
                    View.INVISIBLE);
        }
        if (message.getBtnSecondAction() != null) {
            UserActionVO userActionVO = message.getBtnSecondAction();
            viewFinder.setText(MessageCodes.VIEW_SECOND,
                    userActionVO.getActionName());
            viewFinder.setVisibility(MessageCodes.VIEW_SECOND,
                    View.VISIBLE);
        } else {
            viewFinder.setVisibility(MessageCodes.VIEW_SECOND,
                    View.INVISIBLE);
        }
    }

    @Override
    public void onClick(ViewObject view) {
        super.onClick(view);
        int id = view.getId();
        // Close dismisses the host window first, then drops the message; no MessageCenterEvent is
        // posted for it.
        if (id == MessageCodes.VIEW_CLOSE) {
            getHost().dismiss();
            MessageCenterManager.getInstance().removeMessage(message.getId());
        } else if (id == MessageCodes.VIEW_BODY) {
            // A tap on an area whose action is null does nothing, and the message stays.
            if (message.getBtnBodyAction() != null) {
                // When ignored, the method returns before posting or removing, so both the card
                // and the message remain.
                if (shouldIgnoreAction(UserActionVO.UserActionEnum.BODY)) {
                    return;
                }
                // The event carries false, the message and which area was tapped; unlike the close
                // branch, getHost().dismiss() is not called here.
                EventBus2.getInstance().post(new MessageCenterEvent(false, message, UserActionVO.UserActionEnum.BODY));
                MessageCenterManager.getInstance().removeMessage(message.getId());
            }
        } else if (id == MessageCodes.VIEW_SECOND) {
            // The second button is never ignored, since shouldIgnoreAction has no SECOND case and
            // falls to false.
            if (message.getBtnSecondAction() != null) {
                if (shouldIgnoreAction(UserActionVO.UserActionEnum.SECOND)) {
                    return;
                }
                EventBus2.getInstance().post(new MessageCenterEvent(false, message, UserActionVO.UserActionEnum.SECOND));
                MessageCenterManager.getInstance().removeMessage(message.getId());
            }
        } else if (id == MessageCodes.VIEW_FIRST) {
            if (message.getBtnFirstAction() != null) {
                if (shouldIgnoreAction(UserActionVO.UserActionEnum.FIRST)) {
                    return;
                }
                EventBus2.getInstance().post(new MessageCenterEvent(false, message, UserActionVO.UserActionEnum.FIRST));
                MessageCenterManager.getInstance().removeMessage(message.getId());
            }
        } else {
            // Any id not bound in onViewCreated lands here and is only logged.
            Log.error("NotificationView", "unknown view clicked, id = " + view.getId());
        }
    }

    /**
     * Returns true only while the host is blocking and the message type is listed for the tapped
     * area. With a blocking host, a PRINT_DISCONNECT card ignores body and first taps but still
     * takes the second, and ONLINE_ORDER_HAND_RECEIPT ignores only body taps; with a non-blocking
     * host nothing is ignored.
     */
    private boolean shouldIgnoreAction(UserActionVO.UserActionEnum actionType) {
        if (getHost().isBlocking()) {
            switch (actionType) {
                case BODY:
                    return bodyActionTypes.contains(message.getType());
                case FIRST:
                    return firstActionTypes.contains(message.getType());
                default: return false;
            }
        } else {
            return false;
        }
    }

    /**
     * body区域强提醒，body操作无效
     */
    private static List<MessageTypeEnum> bodyActionTypes = Arrays.asList(MessageTypeEnum.ONLINE_ORDER_HAND_RECEIPT,
            MessageTypeEnum.ONLINE_ORDER_UNUSUAL, MessageTypeEnum.PRINT_DISCONNECT,
            MessageTypeEnum.WAIMAI_HAND_RECEIPT, MessageTypeEnum.WAIMAI_CANCEL, MessageTypeEnum.WAIMAI_REFUND, MessageTypeEnum.WAIMAI_TIMEOUT,
            MessageTypeEnum.ELEME_WAIMAI_HAND_RECEIPT, MessageTypeEnum.ELEME_WAIMAI_CANCEL,MessageTypeEnum.ELEME_WAIMAI_REFUND,MessageTypeEnum.ELEME_WAIMAI_TIMEOUT);

    /**
     * first区域强提醒，first操作无效
     */
    private static List<MessageTypeEnum> firstActionTypes = Arrays.asList(MessageTypeEnum.ONLINE_ORDER_UNUSUAL,MessageTypeEnum.PRINT_DISCONNECT);

    private static List<MessageTypeEnum> emptyTypes = Collections.emptyList();

    /**
     * Hands this card and the message's duration to the host, which schedules the dismissal; the
     * duration's unit is whatever scheduleDismiss takes.
     */
    @Override
    public void startDismissTimer() {
        getHost().scheduleDismiss(this, message.getDuration());
    }
}
