package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

/**
 * Hooks for showing, hiding and removing a message by id.
 */
public interface TodoCallback {

    boolean isEnabled();

    void onShow(MessageVO message);

    void onHide(MessageVO message);

    boolean onRemove(String messageId);

}
