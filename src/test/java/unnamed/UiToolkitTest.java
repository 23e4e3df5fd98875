package unnamed;

import static unnamed.SwingTestSupport.onUi;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.awt.Component;
import java.awt.Container;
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

import static org.junit.jupiter.api.Assertions.*;

/**
 * The layout test source (src/test/layouts/test_layout.ui), encoded by the build into uisTest.db,
 * inflated through UiContext into Swing components, and the dialog, toast and reload jobs of the
 * context.
 */
class UiToolkitTest {
    static SwingUiBuilder ui;
    static WindowFrame frame;
    static UiContext context;
    static final List<Integer> clicks = new ArrayList<>();
    static ViewObject root;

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
        Path db = Files.createTempDirectory("uidb").resolve("uisTest.db");
        Files.copy(new File("target/test-classes/uisTest.db").toPath(), db);
        ui = new SwingUiBuilder(null, null, null, null);
        ui.updateScreenSize(1366, 768);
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
            assertEquals(0xFFFF0000, label.getContainer().getForeground().getRGB());
            assertEquals(120, label.getWidth());
            assertEquals(30, label.getHeight());
            assertEquals("OK", ((JLabel) ((Container) component(103)).getComponent(0)).getText());
            assertEquals("abc", ((TextViewNode) root.findViewById(105)).getText());
            assertEquals("Remember", ((ControlView) root.findViewById(106)).getText());
            assertTrue(root.findViewById(107) instanceof LineView);
            ViewObject column = root.findViewById(104);
            assertEquals(50, column.getY());
            assertEquals(300, column.getWidth());
            assertEquals(200, column.getHeight());
            assertEquals(200, root.findViewById(105).getWidth());
            assertTrue(component(102).isShowing());
            return null;
        });
    }

    @Test
    void clickReachesListenerWithViewId() throws Exception {
        onUi(() -> {
            Component button = component(103);
            button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            return null;
        });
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
            assertFalse(context.isDialogShowing());
            return null;
        });
    }

    static boolean hasLabel(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel && text.equals(((JLabel) child).getText()) && child.isShowing()) {
                return true;
            }
            if (child instanceof Container && hasLabel((Container) child, text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    void toastAppearsAndGoesAway() throws Exception {
        Container window = (Container) frame.getNativeWindow();
        context.showToast("saved");
        onUi(() -> null);
        assertTrue(onUi(() -> hasLabel(window, "saved")));
        Thread.sleep(UiContextImpl.TOAST_MILLIS + 500);
        onUi(() -> null);
        assertFalse(onUi(() -> hasLabel(window, "saved")));
    }

    @Test
    void replacingTheDatabaseReloadsIt() throws Exception {
        Path db = Files.createTempDirectory("uidb").resolve("uisInt.db");
        Files.copy(new File("target/test-classes/uisTest.db").toPath(), db, StandardCopyOption.REPLACE_EXISTING);
        UiContext watched = onUi(() -> {
            UiContext c = new UiContext(ui, ui.createPanel(), db.toString());
            c.loadUiData();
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
        long end = System.currentTimeMillis() + 10000;
        while (watched.findElement("/test_layout.ui") != null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertNull(watched.findElement("/test_layout.ui"));
    }
}
