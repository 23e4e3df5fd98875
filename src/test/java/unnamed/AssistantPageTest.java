/*
 * Starts the whole program once for all tests and waits until its first page is up. The tests then
 * drive that page from the test thread. Each view access, click and key press runs through onUi on
 * the UI thread, and dialog state is polled with sleeps between reads. All tests share one running
 * program and its dialog layer, so the dialog tests close what they open before they end.
 */
package unnamed;

import static unnamed.SwingTestSupport.onUi;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.win.ExitEvent;
import com.sankuai.win.assistant.fragment.AssistantFragment;
import com.sankuai.win.assistant.model.OpEnum;
import com.sankuai.win.hotkey.dialog.HotKeyDialog;
import com.sankuai.win.titlebarView.event.MessageCountChangeEvent;
import com.sankuai.win.ui.context.BaseController;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


import io.reactivex.disposables.Disposable;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The program's start as UiInitializer runs it (window, router, first page), an unknown route, and
 * the assistant page's close button with and without a running download.
 */
class AssistantPageTest {
    /**
     * Set once in start after the first page came up; every helper reaches views and dialogs
     * through it.
     */
    static UiContext ui;

    @BeforeAll
    static void start() throws Exception {
        // the page's update check goes to a closed local port, not out to the network
        int closedPort;
        // Binding port 0 takes a free loopback port, and closing the socket right away leaves
        // nothing listening there.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // These are JVM-wide settings, so every plain HTTP request in the run goes to that port
        // until clearProxy removes them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        CountDownLatch resumed = new CountDownLatch(1);
        // Subscribing before init means the first page's MessageCountChangeEvent can't be missed;
        // that event is taken as the sign the page resumed.
        Disposable d = EventBus2.getInstance().observe(MessageCountChangeEvent.class).subscribe(e -> resumed.countDown());
        // With empty arguments, onInit opens the default /pos/main page.
        UiInitializer.init(new String[0]);
        new UiInitializer().init();
        // This allows up to 30 s for the window, router and page; a timeout in @BeforeAll fails
        // every test in the class.
        assertTrue(resumed.await(30, TimeUnit.SECONDS), "first page resumed");
        d.dispose();
        ui = ContextHolder.getUiContext();
    }

    @AfterAll
    static void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static ViewObject find(int id) throws Exception {
        return onUi(() -> ui.getRootLayout().findViewById(id));
    }

    static void click(int id) throws Exception {
        onUi(() -> {
            Component c = ui.getRootLayout().findViewById(id).getContainer();
            // A press and a release at (5, 5) with button 1 make one click, dispatched straight to
            // the view's component.
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    @Test
    void startOpensTheFirstPageThroughItsRegisteredRoute() throws Exception {
        assertNotNull(find(MessageCodes.actionButtonId));
        assertNotNull(find(MessageCodes.closeButtonId));
    }

    static void key(int modifiers, int code) throws Exception {
        onUi(() -> {
            Component window = (Component) ui.getFrame().getNativeWindow();
            // The key press goes through the current focus manager, as a real key event would,
            // with the window as its source.
            KeyboardFocusManager.getCurrentKeyboardFocusManager().dispatchEvent(
                    new KeyEvent(window, KeyEvent.KEY_PRESSED, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
    }

    static boolean dialogShowingAfterWait(boolean expected) throws Exception {
        // Polls up to 50 times at 100 ms, about 5 s, and stops as soon as the state matches. The
        // final read is returned so the caller asserts on it.
        for (int i = 0; i < 50 && onUi(ui::isDialogShowing) != expected; i++) {
            Thread.sleep(100);
        }
        return onUi(ui::isDialogShowing);
    }

    @Test
    void ctrlHOpensTheHotKeyHelpAndEscClosesIt() throws Exception {
        key(InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_H);
        assertTrue(dialogShowingAfterWait(true));
        assertTrue(onUi(() -> ui.getDialogManager().getTopDialog()) instanceof HotKeyDialog);
        // Escape is expected to close the help dialog that Ctrl+H opened.
        key(0, KeyEvent.VK_ESCAPE);
        assertFalse(dialogShowingAfterWait(false));
    }

    /**
     * The count lets a caller compare how many dialogs one Ctrl+H opens before and after a
     * rebuild.
     */
    static int helpDialogsOpenedByCtrlH() throws Exception {
        key(InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_H);
        assertTrue(dialogShowingAfterWait(true));
        int count = 0;
        while (onUi(ui::isDialogShowing)) {
            onUi(() -> {
                ((BaseController) ui.getDialogManager().getTopDialog()).dismiss();
                return null;
            });
            count++;
        }
        return count;
    }

    @Test
    void aScreenModeSwitchRebuildsThePageWithItsDataAndItsHotKeysOnce() throws Exception {
        TextContainer title = (TextContainer) find(MessageCodes.titleTextId);
        // Waits up to 10 s for the title to be filled, since the page sets its text some time
        // after it is built.
        for (int i = 0; i < 100 && onUi(title::getText).isEmpty(); i++) {
            Thread.sleep(100);
        }
        int helpDialogs = helpDialogsOpenedByCtrlH();
        // what AppLauncher.onScreenChange runs once the window took the next mode
        onUi(() -> {
            // refresh rebuilds the page's views, so the title must be looked up again and should
            // be a new object with the same text.
            ui.refresh();
            return null;
        });
        TextContainer rebuilt = (TextContainer) find(MessageCodes.titleTextId);
        assertNotSame(title, rebuilt);
        for (int i = 0; i < 100 && onUi(rebuilt::getText).isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(onUi(title::getText), onUi(rebuilt::getText));
        // Equal counts show the rebuild neither dropped nor doubled what Ctrl+H opens.
        assertEquals(helpDialogs, helpDialogsOpenedByCtrlH());
    }

    @Test
    void unknownRouteReachesOnError() throws Exception {
        List<String> errors = new CopyOnWriteArrayList<>();
        // The listener is set on the router's root handler for every route; the subclass records
        // each failed URI before the usual error handling.
        Router.getRootHandler().setGlobalOnCompleteListener(new RouterCompleteListener(null, ui) {
            @Override
            public void onError(UriRequest uriRequest, String message) {
                errors.add(uriRequest.getUri());
                super.onError(uriRequest, message);
            }
        });
        onUi(() -> {
            // errors is checked right after this call returns, so onError is expected to run
            // during startUri.
            Router.startUri(ContextHolder.getApplication(), "/no/such/page");
            return null;
        });
        assertEquals(List.of("/no/such/page"), errors);
    }

    @Test
    void closeExitsAtOnceButAsksFirstDuringADownload() throws Exception {
        List<String> exits = new CopyOnWriteArrayList<>();
        // Stores each ExitEvent as its toString, so the reason and restart flag can be compared as
        // text.
        Disposable d = EventBus2.getInstance().observe(ExitEvent.class).subscribe(e -> exits.add(e.toString()));
        AssistantFragment page = onUi(() -> {
            // A new page is attached to the running context and prepared directly, not opened
            // through the router.
            AssistantFragment f = new AssistantFragment();
            f.attachContext(ui);
            f.onPrepare();
            return f;
        });
        // the presenter sets the state once the local repositories answered
        TextContainer title = (TextContainer) find(MessageCodes.titleTextId);
        for (int i = 0; i < 100 && onUi(title::getText).isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertFalse(onUi(title::getText).isEmpty());

        onUi(() -> {
            ((AssistantPresenter) page.getPresenter()).model.setState(OpEnum.DOWNLOADING);
            page.onClick(MessageCodes.closeButtonId);
            return null;
        });
        assertTrue(onUi(ui::isDialogShowing));
        // Cancel closes the dialog and leaves the exit list empty.
        click(MessageCodes.cancelButton);
        assertFalse(onUi(ui::isDialogShowing));
        assertEquals(List.of(), exits);

        onUi(() -> {
            // The state is still DOWNLOADING, so close asks again; this time confirm posts exactly
            // one exit.
            page.onClick(MessageCodes.closeButtonId);
            return null;
        });
        click(MessageCodes.confirmButton);
        assertFalse(onUi(ui::isDialogShowing));
        assertEquals(List.of("ExitEvent{reason='用户确认退出', restart=false}"), exits);

        onUi(() -> {
            ((AssistantPresenter) page.getPresenter()).model.setState(OpEnum.USE_LOCAL);
            page.onClick(MessageCodes.closeButtonId);
            return null;
        });
        assertEquals("ExitEvent{reason='用户点击退出', restart=false}", exits.get(1));
        // Unsubscribes so later events in the shared program no longer reach this test's list.
        d.dispose();
    }
}
