/*
 * Dispatches message center events and runs posted tasks, such as listener notifications.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.MessageCenterEvent;

public interface EventDispatcher {

    void dispatchEvent(final MessageCenterEvent event);

    void post(Runnable task);

}
