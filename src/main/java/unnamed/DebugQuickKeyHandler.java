/*
 * Debug keyboard shortcuts that act only while Ctrl is held. F10 logs the current view tree, F11
 * asks the launcher to change screen mode, and F12 logs the stack of every thread it can
 * enumerate. Each matched key event is consumed on both press and release, but its action runs
 * only on KEY_PRESSED, so one keystroke fires once. handleKeyEvent always returns false, even for
 * keys it consumed.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.List;

public class DebugQuickKeyHandler extends KeyEventHandler {
    private final AppLauncher app;

    /**
     * Read once per instance from the SwitchScreenMode environment variable; if it is unset or not
     * "true" (case ignored), this is false and Ctrl+F11 does nothing.
     */
    private final boolean switchScreenMode = Boolean.parseBoolean(System.getenv("SwitchScreenMode"));

    public DebugQuickKeyHandler(AppLauncher baseApp) {
        this.app = baseApp;
    }

    @Override
    public boolean handleKeyEvent(KeyEventWrapper e) {
        if (e.isControlDown()) {
            switch (e.getKeyCode()) {
                // ctrl+f10 输出界面布局
                case KeyEvent.VK_F10:
                    handleLayoutKey(e);
                    break;
                // ctrl+f11 切换屏幕模式
                case KeyEvent.VK_F11:
                    handleScreenModeKey(e);
                    break;
                // ctrl+f12 输出线程堆栈
                case KeyEvent.VK_F12:
                    handleThreadKey(e);
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    private void handleLayoutKey(KeyEventWrapper e) {
        // Consumed before the press check, so the matching key release is swallowed too, without
        // dumping a second time.
        e.consume();
        if (e.getId() == KeyEvent.KEY_PRESSED) {
            dumpLayout();
        }
    }

    private void dumpLayout() {
        StringBuilder sb = new StringBuilder(1024);
        sb.append("layout=\n");
        appendView(app.getCurrentContext(), sb, "");
        sb.append("\n");
        Log.info("CommonQuickKey", sb.toString());
    }

    /**
     * Prints the tree recursively. Each view is written as toString(Class x_y wxh); a leaf ends
     * with ";", a parent wraps its children in braces, and each level adds four spaces of indent.
     * For example, an 800x600 root at 0,0 with one child prints the root line plus "{", then the
     * indented child line, then "}".
     */
    private void appendView(ViewObject view, StringBuilder sb, String pre) {
        if (view == null) {
            return;
        }
        sb.append(pre).append(view).append("(").append(view.getClass().getSimpleName()).append(" ").append(view.getX()).append("_").append(view.getY()).append(" ").append(view.getWidth()).append("x").append(view.getHeight()).append(")");
        List subs = view.getChildren();
        if (subs == null || subs.isEmpty()) {
            sb.append(";");
            return;
        }
        sb.append("{\n");
        for (int i = 0; i < subs.size(); i++) {
            // The child list is raw, so every element must be a ViewObject or this cast throws.
            appendView((ViewObject) subs.get(i), sb, pre + "    ");
            sb.append("\n");
        }
        sb.append(pre).append("}");
    }

    private void handleThreadKey(KeyEventWrapper e) {
        e.consume();
        if (e.getId() == KeyEvent.KEY_PRESSED) {
            dumpThreads();
        }
    }


    private void dumpThreads() {
        // Climbs to the topmost thread group so that the recursive enumerate below covers all
        // groups beneath the root.
        ThreadGroup farGroup = Thread.currentThread().getThreadGroup();
        for (; ; ) {
            ThreadGroup parent = farGroup.getParent();
            if (parent == null) break;
            farGroup = parent;
        }

        // activeCount is only an estimate, so eight spare slots absorb threads started in between.
        // enumerate drops any threads that do not fit, and unused slots stay null and are skipped
        // below.
        Thread[] includeTemp = new Thread[farGroup.activeCount() + 8];
        farGroup.enumerate(includeTemp, true);

        int count = 0;
        StringBuilder sb = new StringBuilder(10240);
        for (Thread thr : includeTemp) {
            // A thread can end during the dump, and getThreadGroup() then returns null. The catch
            // skips only that thread and keeps the rest of the output.
            try {
                if (thr == null) {
                    continue;
                }

                ++count;
                sb.append(count).append(" id=").append(thr.getId()).append(" group=").append(thr.getThreadGroup().getName()).append(" name=").append(thr.getName()).append("\n");
                StackTraceElement[] stes = thr.getStackTrace();
                sb.append("stacks=\n");
                for (int j = 0; j < stes.length; ++j) {
                    sb.append(stes[j].toString()).append("\n");
                }
                sb.append("\n---------------------------------------------\n");
            } catch (Throwable ignored) {
                //ignore
            }
        }
        Log.debug("CommonQuickKey", sb.toString());
    }

    private void handleScreenModeKey(KeyEventWrapper e) {
        e.consume();
        // The key is consumed even when the environment disables switching.
        if (!switchScreenMode) {
            return;
        }

        if (e.getId() == KeyEvent.KEY_PRESSED) {
            app.onScreenChange(true);
        }
    }
}
