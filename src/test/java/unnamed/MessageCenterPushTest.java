/*
 * Sends pushes from a local PushServer through a SocketIO client into the message centre, and
 * records what it shows, updates and removes in a RecordingWindow. The start method must run
 * first. It picks a free port, starts the server, subscribes to count events, starts the message
 * centre for poiId 1 and waits for that one client to connect. Delivery is asynchronous, so each
 * test waits on the window's blocking queues or polls with waitFor. The server, window and counts
 * list are static and shared by all tests, so each test closes the messages it shows and leaves
 * the window empty.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.common.websocket.IWebSocketConfig;
import com.sankuai.ng.common.websocket.SocketIO;
import com.sankuai.win.titlebarView.event.MessageCountChangeEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.PushServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Pushes from the socket.io stand-in through SocketIO and WebSocketMessageHandler into the
 * message centre; the window is a recording TodoCallback.
 */
class MessageCenterPushTest {
    static PushServer server;
    static int port;
    static final RecordingWindow window = new RecordingWindow();
    /**
     * Filled by the MessageCountChangeEvent subscriber and read by the test thread, hence a
     * copy-on-write list.
     */
    static final List<Integer> counts = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        // Binding port 0 lets the system choose a free port; the socket is closed at once so
        // PushServer can bind that same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new PushServer(port);
        server.start();
        // Subscribing before the message centre starts means no count event sent during startup is
        // missed.
        EventBus2.getInstance().observe(MessageCountChangeEvent.class).subscribe(e -> counts.add(e.getCount()));
        MessageCenterStarter.start(window, new SocketIO(config(1)));
        // Without this wait, the first push in a test could be sent before any client had
        // connected.
        waitFor(() -> server.clientCount() == 1);
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void eachOperationReachesQueueAndTodo() throws Exception {
        // push returns an id, and that id appears in server.acks() once the client has
        // acknowledged the push.
        String addId = server.push(1, "ADD", "{\"id\":\"a1\",\"type\":\"WAIMAI_HAND_RECEIPT\",\"title\":\"new order\","
                + "\"duration\":300,\"autoCancelAddToDo\":true}");
        assertEquals("a1", window.nextShown().getId());
        waitFor(() -> TodoMessageManager.getInstance().contains("a1"));
        waitFor(() -> counts.contains(TodoMessageManager.getInstance().getMessageCount()));
        waitFor(() -> server.acks().contains(addId));

        server.push(1, "ADD", "{\"id\":\"u1\",\"type\":\"BACKEND_MSG\",\"title\":\"old\"}");
        assertEquals("old", window.nextShown().getTitle());
        server.push(1, "UPDATE", "{\"id\":\"u1\",\"type\":\"BACKEND_MSG\",\"title\":\"new\"}");
        // An UPDATE of the message on show goes to onHide, which records it in refreshed and keeps
        // it as the shown message.
        assertEquals("new", window.refreshed.poll(5, TimeUnit.SECONDS).getTitle());
        server.push(1, "REMOVE", "{\"id\":\"u1\"}");
        // REMOVE reaches onRemove, which clears shown only because u1 is the message on show.
        waitFor(() -> window.shown == null);

        server.push(1, "UPDATE_OR_ADD", "{\"id\":\"o1\",\"type\":\"BACKEND_MSG\",\"title\":\"fresh\"}");
        assertEquals("o1", window.nextShown().getId());
        // Removes o1 so that nothing is on show when the next test pushes.
        window.close("o1");

        server.push(1, "REMOVE_FORM_TODO", "{\"id\":\"a1\"}");
        waitFor(() -> !TodoMessageManager.getInstance().contains("a1"));
    }

    @Test
    void sameMessageIdIsShownOnceAndHigherPriorityFirst() throws Exception {
        server.push(1, "ADD", "{\"id\":\"p0\",\"type\":\"BACKEND_MSG\",\"title\":\"first\"}");
        assertEquals("p0", window.nextShown().getId());
        server.push(1, "ADD", "{\"id\":\"p5\",\"type\":\"BACKEND_MSG\",\"title\":\"low\",\"priority\":5}");
        server.push(1, "ADD", "{\"id\":\"p5\",\"type\":\"BACKEND_MSG\",\"title\":\"low again\",\"priority\":5}");
        String last = server.push(1, "ADD", "{\"id\":\"p10\",\"type\":\"PAY_B_SCAN_C\",\"title\":\"pay\"}");
        // Waiting for the last ack makes sure all three pushes were handled before p0 is closed
        // and the queue is drained.
        waitFor(() -> server.acks().contains(last));

        window.close("p0");
        assertEquals("p10", window.nextShown().getId());
        window.close("p10");
        // The title is "low", not "low again", so the second ADD with id p5 was not queued again.
        assertEquals("low", window.nextShown().getTitle());
        window.close("p5");
        // Nothing more is shown within one second, which confirms only one copy of p5 was queued.
        assertNull(window.showns.poll(1, TimeUnit.SECONDS));
    }

    @Test
    void ackOnlyAfterAHandlerRan() throws Exception {
        // This second client is connected but has no message-centre handler started for it.
        SocketIO withoutHandler = new SocketIO(config(1));
        withoutHandler.connect();
        waitFor(() -> server.clientCount() == 2);
        // x1 is pushed with 2 as the first argument and x2 with 1. Only x2 reaches a handler.
        String other = server.push(2, "ADD", "{\"id\":\"x1\",\"type\":\"BACKEND_MSG\",\"title\":\"other shop\"}");
        String own = server.push(1, "ADD", "{\"id\":\"x2\",\"type\":\"BACKEND_MSG\",\"title\":\"own shop\"}");
        assertEquals("x2", window.nextShown().getId());
        waitFor(() -> server.acks().contains(own));
        // Leaves time for any late or repeated ack to arrive before the acks are counted.
        Thread.sleep(300);
        assertEquals(1, Collections.frequency(server.acks(), own));
        assertFalse(server.acks().contains(other));
        window.close("x2");
    }

    /**
     * The poiId, deviceId and deviceType go in the query string of a plain-HTTP URL to the local
     * server, with no extra headers.
     */
    static IWebSocketConfig config(int poiId) {
        return new IWebSocketConfig() {
            @Override
            public String getUrl() {
                return "http://127.0.0.1:" + port + "/?poiId=" + poiId + "&deviceId=1&deviceType=1";
            }

            @Override
            public Map<String, String> getHeaders() {
                return Collections.emptyMap();
            }

            @Override
            public boolean isSlave() {
                return false;
            }
        };
    }

    /**
     * Polls every 20 ms and fails with "timed out" once 10 seconds have passed.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(20);
        }
    }

    /** Shows one message at a time, as the popup does. */
    static class RecordingWindow implements TodoCallback {
        final BlockingQueue<MessageVO> showns = new LinkedBlockingQueue<>();
        final BlockingQueue<MessageVO> refreshed = new LinkedBlockingQueue<>();
        /**
         * Volatile because the message-centre callbacks set it while the test thread reads it in
         * waitFor.
         */
        volatile MessageVO shown;

        MessageVO nextShown() throws InterruptedException {
            // Returns null if nothing is shown within 10 seconds.
            return showns.poll(10, TimeUnit.SECONDS);
        }

        void close(String id) {
            MessageCenterManager.getInstance().removeMessage(id);
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public void onShow(MessageVO message) {
            shown = message;
            showns.add(message);
        }

        @Override
        public void onHide(MessageVO message) {
            // Keeping the updated message as shown lets a later REMOVE with the same id match in
            // onRemove.
            shown = message;
            refreshed.add(message);
        }

        @Override
        public boolean onRemove(String messageId) {
            // Reports a removal only for the message now on show. Any other id leaves the window
            // unchanged and returns false.
            if (shown != null && shown.getId().equals(messageId)) {
                shown = null;
                return true;
            }
            return false;
        }
    }
}
