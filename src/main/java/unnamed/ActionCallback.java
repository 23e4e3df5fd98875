/*
 * Receives a user's action on a message, with its action type and whether it was the main action.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;

public interface ActionCallback {
    void onAction(MessageVO message, UserActionVO.UserActionEnum actionType, boolean mainAction);
}
