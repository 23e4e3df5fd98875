package unnamed;

import static unnamed.SwingTestSupport.onUi;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.waimai.router.Router;
import com.sankuai.win.common.mvp.BaseMvpFragment;
import com.sankuai.win.message.MessageListItemView;
import com.sankuai.win.standin.RoutePage;
import com.sankuai.win.ui.context.ViewFinder;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The two test screens opened through the router: the pager embedded in /pageview_test, and the
 * title bar in /titleView_test switching the page below it in place; on the title bar screen, the
 * rules that decide what is drawn: stacking order, gone views, rows a list detaches.
 */
class PageAndTitleBarTest {
    static SwingUiBuilder ui;
    static WindowFrame frame;
    static UiContext context;

    public static class TablePage extends RoutePage.Table {
        static int inits;

        @Override
        public void onInitView() {
            super.onInitView();
            inits++;
        }
    }

    public static class CashierPage extends RoutePage.Cashier {
        static int destroys;

        @Override
        public void onDestroy() {
            super.onDestroy();
            destroys++;
        }
    }

    @BeforeAll
    static void window() throws Exception {
        Path db = Files.createTempDirectory("uidb").resolve("uisInt.db");
        Files.copy(new File("target/classes/uisInt.db").toPath(), db);
        ui = new SwingUiBuilder(null, null, null, null);
        ui.updateScreenSize(1366, 768);
        ThreadConfig.setUiScheduler(new UiScheduler(ui));
        new RouterServiceLoader().registerRouterServices();
        Router.registerService(BaseMvpFragment.class, "/pos/main/table", TablePage.class.getName());
        Router.registerService(BaseMvpFragment.class, "/pos/main/cashier", CashierPage.class.getName());
        onUi(() -> {
            frame = ui.createPanel();
            context = new UiContext(ui, frame, db.toString());
            context.loadUiData();
            ContextHolder.setUiContext(context);
            frame.setBounds(0, 0, 1366, 768);
            frame.setVisible(true);
            return null;
        });
    }

    @AfterAll
    static void close() throws Exception {
        onUi(() -> {
            frame.dispose();
            return null;
        });
    }

    static ViewObject open(String path) throws Exception {
        return onUi(() -> {
            Router.startUri(null, path);
            return context.getRootLayout();
        });
    }

    static void click(ViewObject view) throws Exception {
        onUi(() -> {
            Component c = view.getContainer();
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    static List<String> labels(ViewObject view) throws Exception {
        return labels(() -> view.getContainer());
    }

    static List<String> labels(Callable<Component> of) throws Exception {
        return onUi(() -> {
            List<String> texts = new ArrayList<>();
            collect(of.call(), texts);
            texts.sort(null);
            return texts;
        });
    }

    static void collect(Component c, List<String> texts) {
        if (c instanceof JLabel && c.isShowing() && !((JLabel) c).getVisibleRect().isEmpty()
                && !((JLabel) c).getText().isEmpty()) {
            texts.add(((JLabel) c).getText());
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                collect(child, texts);
            }
        }
    }

    @Test
    void pagerIsBoundToItsImportedViewAndPages() throws Exception {
        ViewObject root = open("/pageview_test");
        ViewObject pages = root.findViewById(MessageCodes.PAGE_CONTAINER);
        // the screen's goToPage(2) reached the list of the view the import made for the pager
        assertEquals(List.of("1", "2"), labels(pages));

        click(root.findViewById(MessageCodes.OPEN_PAGE_BUTTON));
        assertEquals(List.of("16", "17", "18", "19", "20"), labels(pages));
        assertTrue(onUi(() -> root.findViewById(MessageCodes.PREV_BUTTON).getContainer().isShowing()));

        click(root.findViewById(MessageCodes.NEXT_BUTTON));
        assertEquals(List.of("21", "22", "23", "24", "25"), labels(pages));
        assertFalse(onUi(() -> root.findViewById(MessageCodes.NEXT_BUTTON).getContainer().isShowing()));
    }

    @Test
    void tabClickAndBackSwitchThePageInPlace() throws Exception {
        ViewObject root = open("/titleView_test");
        Callable<Component> window = () -> (Container) frame.getNativeWindow();
        assertTrue(labels(window).contains("/pos/main/cashier"));
        ViewObject tabs = root.findViewById(MessageCodes.TITLE_TAB_LIST);
        ViewObject first = onUi(() -> tabs.getChildren().get(0));
        assertEquals(List.of("打印任务"), labels(first));

        // back switches the page showing to the launcher, and a tab switches from there
        click(root.findViewById(MessageCodes.BACK_BUTTON));
        assertTrue(labels(window).contains("/pos/main/launcher"));
        click(first);
        List<String> shown = labels(window);
        assertTrue(shown.contains("/pos/main/table"), shown.toString());
        assertFalse(shown.contains("/pos/main/cashier"));
        assertEquals(1, TablePage.inits);
        assertEquals(1, CashierPage.destroys);
        assertEquals(0xFFFFFFFF, onUi(() -> first.findViewById(MessageCodes.TITLE_TAB_TEXT).getContainer().getForeground().getRGB()));

        // a screen-mode switch, here from the launcher, builds the screen again as a new one: the
        // tabs the title bar adds are drawn, the page below is the marked tab's, and tabs switch it
        click(root.findViewById(MessageCodes.BACK_BUTTON));
        onUi(() -> {
            context.refresh();
            return null;
        });
        assertTrue(labels(window).contains("打印任务"), labels(window).toString());
        assertTrue(labels(window).contains("/pos/main/cashier"), labels(window).toString());
        ViewObject rebuilt = onUi(() -> context.getRootLayout().findViewById(MessageCodes.TITLE_TAB_LIST));
        click(onUi(() -> rebuilt.getChildren().get(0)));
        shown = labels(window);
        assertTrue(shown.contains("/pos/main/table"), shown.toString());
        assertFalse(shown.contains("/pos/main/cashier"));
    }

    @Test
    void messageListClosesOnAClickAroundIt() throws Exception {
        open("/pos/main/cashier/messagecenter/list");
        assertTrue(onUi(context::isDialogShowing));
        // the dim area around the list is the root of the dialog's layout
        click(onUi(() -> context.getDialogManager().getTopDialog().getView()));
        for (int i = 0; i < 50 && onUi(context::isDialogShowing); i++) {
            Thread.sleep(100);
        }
        assertFalse(onUi(context::isDialogShowing));
    }

    /**
     * Whether a is drawn over b: in their nearest common container, a's branch comes first (Swing
     * paints index 0 on top).
     */
    static boolean over(Component a, Component b) {
        for (Component x = a; x.getParent() != null; x = x.getParent()) {
            Container parent = x.getParent();
            if (SwingUtilities.isDescendingFrom(b, parent)) {
                Component y = b;
                while (y.getParent() != parent) {
                    y = y.getParent();
                }
                return parent.getComponentZOrder(x) < parent.getComponentZOrder(y);
            }
        }
        return false;
    }

    static MessageVO message(String title) {
        MessageVO m = new MessageVO();
        m.setId(title);
        m.setTitle(title);
        m.setContent("");
        m.setType(MessageTypeEnum.BACKEND_MSG);
        return m;
    }

    static Component label(Component c, String text) {
        if (c instanceof JLabel && text.equals(((JLabel) c).getText())) {
            return c;
        }
        for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
            Component found = label(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void stackingGoneViewsAndDetachedRows() throws Exception {
        ViewObject root = open("/titleView_test");
        ViewObject list = onUi(() -> context.loadUi("/message/mc_message_list.ui", new ReaderArg()));
        UiToolkitTest.Screen listDialog = new UiToolkitTest.Screen(context.getDialogManager(), list);
        Layout box = onUi(() -> ui.createStyleFactory());
        UiToolkitTest.Screen boxDialog = onUi(() -> new UiToolkitTest.Screen(context.getDialogManager(), box.getView()));
        onUi(() -> {
            // a layout draws its earlier children on top: the badge over the message button
            ViewObject badge = root.findViewById(MessageCodes.MESSAGE_BADGE);
            badge.setVisibility(0);
            assertTrue(over(badge.getContainer(), root.findViewById(MessageCodes.MESSAGE_BUTTON).getContainer()));
            // a gone view takes no room: the gone extra button leaves no gap between help and user
            Component help = root.findViewById(MessageCodes.HELP_BUTTON).getContainer();
            assertEquals(help.getX() + help.getWidth(), root.findViewById(MessageCodes.USER_CENTER_BUTTON).getContainer().getX());

            // the message list: when its rows shrink from two to one, the row it detaches is gone
            context.showDialog(listDialog, LayoutParams.matchParent(), 0);
            PageDataProxy<MessageListItemView, MessageVO> rows = new ViewFinder(list).findListProxy(ViewIds.MC_MESSAGE_LIST);
            rows.setFactory(() -> new MessageListItemView(context));
            rows.setDatas(List.of(message("one"), message("two")));
            rows.notifyDataChanged();
            rows.setDatas(List.of(message("two")));
            rows.notifyDataChanged();
            List<String> seen = new ArrayList<>();
            collect(list.getContainer(), seen);
            assertEquals(1, Collections.frequency(seen, "two"), seen.toString());

            // a dialog shown later lies over the earlier one (the list fills the window), a toast over both
            context.showDialog(boxDialog, new LayoutParams(200, 100).setGravity(17), 0);
            assertTrue(over(box.getView().getContainer(), list.getContainer()));
            context.showToast("on top");
            return null;
        });
        onUi(() -> {
            assertTrue(over(label((Component) frame.getNativeWindow(), "on top"), box.getView().getContainer()));
            context.hasView(boxDialog);
            context.hasView(listDialog);
            return null;
        });
    }
}
