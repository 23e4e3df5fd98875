/*
 * Inflates the test layout once, before any test, from a temporary copy of uisTest.db and shows it
 * in an 800 by 600 frame. The frame, context and root view are static and shared by all tests, and
 * the frame is disposed after them. Each Swing step goes through onUi so it runs on the event
 * thread, and an empty onUi call lets events queued by an earlier step be handled first. The tests
 * read back inflated components, dispatch mouse events, show a dialog and a toast, and run a slide
 * animation on its own thread. They also check that rewriting the database file and calling
 * reloadUiData both take effect.
 */
package unnamed;

import static unnamed.SwingTestSupport.onUi;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import com.sankuai.win.ui.context.BaseController;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The layout test source (src/test/layouts/test_layout.ui), encoded by the build into uisTest.db,
 * inflated through UiContext into Swing components, and the dialog, toast and reload jobs of the
 * context; a view's slide animation, as the message popup runs it.
 */
class UiToolkitTest {
    static SwingUiBuilder ui;
    static WindowFrame frame;
    static UiContext context;
    /**
     * Filled with view ids by the click listener set in inflate; only
     * clickReachesListenerWithViewId dispatches clicks, so it can expect exactly one entry.
     */
    static final List<Integer> clicks = new ArrayList<>();
    static ViewObject root;

    /**
     * Wraps an already inflated view as the activity or dialog component; createView casts it to
     * Layout, so the view given must be a Layout or a ClassCastException follows.
     */
    static class Screen extends BaseComponent {
        private final ViewObject view;

        Screen(UiContext2 context, ViewObject view) {
            super(context);
            this.view = view;
        }

        @Override
        protected Layout createView() {
            return (Layout) view;
        }
    }

    @BeforeAll
    static void inflate() throws Exception {
        // The context reads a copy in a fresh temporary directory rather than the build output
        // file itself.
        Path db = Files.createTempDirectory("uidb").resolve("uisTest.db");
        Files.copy(new File("target/test-classes/uisTest.db").toPath(), db);
        ui = new SwingUiBuilder(null, null, null, null);
        ui.updateScreenSize(1366, 768);
        // Component creation and loading run on the event thread; the inflated root comes back to
        // the test thread as onUi's result.
        root = onUi(() -> {
            frame = ui.createPanel();
            context = new UiContext(ui, frame, db.toString());
            context.loadUiData();
            ReaderArg arg = new ReaderArg();
            arg.setClickListener(view -> clicks.add(view.getId()));
            ViewObject view = context.loadUi("/test_layout.ui", arg);
            context.setActivity(new Screen(context.getDialogManager(), view));
            frame.setBounds(0, 0, 800, 600);
            frame.setVisible(true);
            return view;
        });
        // invokeAndWait puts this empty task at the end of the event queue, so events posted while
        // the frame was being shown are handled before any test starts.
        onUi(() -> null);
    }

    @AfterAll
    static void close() throws Exception {
        onUi(() -> {
            frame.dispose();
            return null;
        });
    }

    static Component component(int id) {
        return root.findViewById(id).getContainer();
    }

    @Test
    void layoutSourceInflatesToSwingComponents() throws Exception {
        onUi(() -> {
            assertEquals(100, root.getId());
            TextContainer label = (TextContainer) root.findViewById(102);
            assertEquals("Hello world", label.getText());
            // getRGB includes the alpha byte, so an opaque red foreground reads as 0xFFFF0000.
            assertEquals(0xFFFF0000, label.getContainer().getForeground().getRGB());
            assertEquals(120, label.getWidth());
            assertEquals(30, label.getHeight());
            assertEquals(SwingConstants.RIGHT, ((JLabel) label.getContainer()).getHorizontalAlignment());
            assertEquals("OK", ((JLabel) ((Container) component(103)).getComponent(0)).getText());
            assertEquals("abc", ((TextViewNode) root.findViewById(105)).getText());
            assertEquals("Remember", ((ControlView) root.findViewById(106)).getText());
            assertTrue(root.findViewById(107) instanceof LineView);
            ViewObject column = root.findViewById(104);
            assertEquals(50, column.getY());
            assertEquals(300, column.getWidth());
            assertEquals(200, column.getHeight());
            assertEquals(200, root.findViewById(105).getWidth());
            // isShowing is true only when the component and every ancestor are visible, which
            // inflate arranged by making the frame visible.
            assertTrue(component(102).isShowing());
            assertEquals("Scrolled", ((TextContainer) root.findViewById(109)).getText());
            return null;
        });
    }

    @Test
    void slideAnimationEndsItsThread() throws Exception {
        // the slide the message popup makes; its last moves round to the end position early
        BaseAnimation slide = new TranslateAnimation(450, 0.0F, 0.0F, 0F);
        slide.setDuration(200L);
        // The animation runs in AnimationTask on a thread of its own, not the event thread; the
        // thread is a daemon, so a run that never ends cannot keep the JVM alive.
        Thread thread = new Thread(new AnimationTask(slide, (Container) component(102)));
        thread.setDaemon(true);
        thread.start();
        // Against a 200 ms duration a 3 s join leaves a wide margin; a thread still alive
        // afterwards means the task's loop did not end.
        thread.join(3000);
        assertFalse(thread.isAlive());
    }

    @Test
    void clickReachesListenerWithViewId() throws Exception {
        onUi(() -> {
            Component button = component(103);
            // Only press and release are dispatched, at (5, 5) with click count 1 and the left
            // button; no MOUSE_CLICKED event is sent, so the listener has to fire from this pair.
            button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            return null;
        });
        // Checked after onUi returned, and dispatchEvent delivers synchronously, so the listener
        // has already run on the event thread.
        assertEquals(List.of(103), clicks);
    }

    @Test
    void dialogIsOnTopUntilRemoved() throws Exception {
        onUi(() -> {
            Layout content = ui.createStyleFactory();
            Screen dialog = new Screen(context.getDialogManager(), content);
            context.showDialog(dialog, new LayoutParams(200, 100).setGravity(17), 0);
            assertTrue(context.isDialogShowing());
            assertTrue(context.containsView(dialog));
            assertTrue(context.hasView(dialog));
            // The sequence requires isDialogShowing to turn false after containsView and hasView
            // are called, with no other call on the context between them.
            assertFalse(context.isDialogShowing());
            return null;
        });
    }

    /**
     * Depth-first search in component order for a showing JLabel with exactly the given text; a
     * matching JLabel that is not showing is still searched for children, since JLabel is a
     * Container. Returns null when none is found.
     */
    static JLabel shownLabel(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel && text.equals(((JLabel) child).getText()) && child.isShowing()) {
                return (JLabel) child;
            }
            JLabel inner = child instanceof Container ? shownLabel((Container) child, text) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    void toastAppearsWholeAndGoesAway() throws Exception {
        Container window = (Container) frame.getNativeWindow();
        String text = "下载失败，请重新尝试下载安装。下载失败，请重新尝试下载安装。下载失败，请重新尝试";
        // Called from the test thread; the empty onUi after it lets the event thread handle
        // whatever showToast queued before the label is searched for.
        context.showToast(text);
        onUi(() -> null);
        JLabel toast = onUi(() -> shownLabel(window, text));
        // at most 560 wide, and the box holds the wrapped lines
        Dimension whole = toast.getPreferredSize();
        assertTrue(toast.getWidth() <= 560 && toast.getWidth() >= whole.width && toast.getHeight() >= whole.height);
        // Waits out the toast's display time plus a 500 ms margin, then flushes the event queue
        // again so the removal has been handled before the search.
        Thread.sleep(UiContextImpl.TOAST_MILLIS + 500);
        onUi(() -> null);
        assertNull(onUi(() -> shownLabel(window, text)));
    }

    @Test
    void replacingTheDatabaseReloadsIt() throws Exception {
        // A separate file in its own directory, so rewriting it leaves the shared copy from
        // inflate untouched.
        Path db = Files.createTempDirectory("uidb").resolve("uisInt.db");
        Files.copy(new File("target/test-classes/uisTest.db").toPath(), db, StandardCopyOption.REPLACE_EXISTING);
        UiContext watched = onUi(() -> {
            UiContext c = new UiContext(ui, ui.createPanel(), db.toString());
            c.loadUiData();
            // From here on the test expects the context to notice a rewrite of the file by itself,
            // with no further call.
            c.loadDatabase();
            return c;
        });
        assertNotNull(watched.findElement("/test_layout.ui"));
        Thread.sleep(300);
        // a database with no layouts
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(db.toFile()))) {
            out.writeInt(3);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
        }
        // Polls every 100 ms for up to 10 s, as the reload is expected to happen off the test
        // thread; the assertion after the loop fails if the layout is still found at the deadline.
        long end = System.currentTimeMillis() + 10000;
        while (watched.findElement("/test_layout.ui") != null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertNull(watched.findElement("/test_layout.ui"));
    }

    @Test
    void reloadBuildsThePageAgain() throws Exception {
        Path db = Path.of("target/test-classes/uisTest.db");
        // The build's database is read directly, and reloadUiData is later given its same bytes,
        // so the rebuild cannot come from changed content.
        UiContext c = onUi(() -> new UiContext(ui, ui.createPanel(), db.toString()));
        BaseController page = new BaseController(c) {
            @Override
            protected String getLayoutPath() {
                return "/test_layout.ui";
            }
        };
        ViewObject before = onUi(() -> {
            c.loadUiData();
            c.setActivity(page);
            return page.getView();
        });
        // After reloadUiData the page returns a new view object; the old view has been detached
        // (no parent) and the new one attached.
        ViewObject after = onUi(() -> {
            c.reloadUiData(Files.readAllBytes(db));
            return page.getView();
        });
        assertNotSame(before, after);
        assertNull(before.getParent());
        assertNotNull(after.getParent());
    }
}
