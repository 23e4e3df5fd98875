package com.sankuai.win.message;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

import java.util.concurrent.TimeUnit;

import unnamed.ExecutorFactory;
import unnamed.MessageContent;
import unnamed.TodoCallback;
import unnamed.UiContext;

/**
 * Shows the message centre's current message as a NotificationView popup at the window's right
 * edge, and hosts that popup.
 */
public class MessageWindowHelper implements TodoCallback {
    private final UiContext context;
    /**
     * The popup on screen and its message id. dismiss() keeps them, so a later onRemove of the id
     * still succeeds.
     */
    private NotificationView shown;
    private String shownId;

    public MessageWindowHelper(UiContext context) {
        this.context = context;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onShow(MessageVO message) {
        shown = new NotificationView(context, message, this);
        shownId = message.getId();
        context.showMessage(shown, message.getDuration());
    }

    /**
     * Called with the updated copy of the message on screen.
     */
    @Override
    public void onHide(MessageVO message) {
        onShow(message);
    }

    @Override
    public boolean onRemove(String messageId) {
        if (shown == null || !shownId.equals(messageId)) {
            return false;
        }
        shown = null;
        shownId = null;
        dismiss();
        return true;
    }

    public void dismiss() {
        context.dismissMessage();
    }

    public boolean isBlocking() {
        return false;
    }

    public void scheduleDismiss(MessageContent content, int duration) {
        ExecutorFactory.createSingleThread().schedule(() -> context.getUi().postTask(() -> {
            if (shown == content) {
                dismiss();
            }
        }), duration, TimeUnit.MILLISECONDS);
    }
}
