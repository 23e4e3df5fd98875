package unnamed;

import com.sankuai.ng.common.websocket.IWebSocket;

/**
 * Joins the message centre to the screen and to the local server's push socket, then connects.
 */
public final class MessageCenterStarter {

    public static void start(TodoCallback messageWindowHelper, IWebSocket webSocket) {
        EventDispatcher dispatcher = new UiEventDispatcher();
        TodoMessageManager.getInstance().setDispatcher(dispatcher);
        TodoMessageManager.getInstance().addListener(new MessageCountNotifier());
        MessageCenterManager.getInstance().init(messageWindowHelper, dispatcher, new LogVoicePlayer(), webSocket);
        webSocket.connect();
    }
}
