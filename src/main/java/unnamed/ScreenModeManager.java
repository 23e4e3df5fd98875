/*
 * Sizes and positions the main window by a numbered screen mode. Each mode maps to a size in a
 * table, where -1 means the screen dimension and -2 means the maximum window area. computeBounds
 * clamps and centers that size, and applyFrameSize applies the bounds only when they differ from
 * the last ones, then publishes width, height and aspect ratio. The mode is loaded from a settings
 * store and saved by a shutdown hook if it changed, and display property changes re-apply modes 1
 * and 4.
 */
package unnamed;

import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.IllegalComponentStateException;
import java.awt.Rectangle;
import java.awt.Toolkit;

public class ScreenModeManager {
    /**
     * Current mode, a key of the size table from 1 to 5; package-visible so ScreenModeSaver can
     * read it at shutdown.
     */
    int screenMode;
    /**
     * When true, the second screen device's size is used and the frame is moved onto that device.
     */
    private boolean dualScreen = false;
    private boolean fullScreen;
    private double proportion;
    /**
     * Last applied bounds, compared with new ones to skip redundant updates; it starts as an
     * all-zero rectangle.
     */
    private final Rectangle windowBounds = new Rectangle();
    private final SizeTable<Size> sizeTable = new SizeTable<>();
    /**
     * Set by applyFrameSize; display change events do nothing until it is non-null.
     */
    private UiContext context;


    public ScreenModeManager() {
        // -1 使用屏幕大小，-2 使用最大窗口区域
        sizeTable.put(1, new Size(-1, -1));
        sizeTable.put(2, new Size(1366, 768));
        sizeTable.put(3, new Size(1024, 768));
        sizeTable.put(4, new Size(-2, -2));
        sizeTable.put(5, new Size(1560, 768));
        registerDisplayListener();
    }

    public void setCustomSize(int w, int h) {
        updateCustomSize(w, h);
    }

    /**
     * Gives all five modes the same size, so switching mode afterwards produces the same bounds.
     */
    private void updateCustomSize(int w, int h) {
        Size dimension = new Size(w, h);
        sizeTable.put(1, dimension);
        sizeTable.put(2, dimension);
        sizeTable.put(3, dimension);
        sizeTable.put(4, dimension);
        sizeTable.put(5, dimension);
    }

    private void registerDisplayListener() {
        Toolkit.getDefaultToolkit().addPropertyChangeListener("win.propNames", new ScreenPropertyListener(this));
    }

    public void setScreenMode(int mode) {
        this.screenMode = mode;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void loadScreenMode(final KeyValueStore db) {
        // Defaults to mode 4, the maximum window area, when nothing is stored.
        final int mode = db.getInt("screen_mode", 4);
        screenMode = mode;

        // The hook is given the mode loaded here, so it writes only if the mode changed during the
        // run.
        Runtime.getRuntime().addShutdownHook(new Thread(new ScreenModeSaver(this, mode, db)));
    }

    public boolean switchNextScreenMode(UiContext context, boolean notify) {
        // Cycles forward: from 3 it goes to 4, and from 5 there is no entry 6, so it wraps to 2,
        // which skips mode 1.
        int mode = screenMode + 1;
        Size dimension = sizeTable.get(mode);
        if (dimension == null) {
            mode = 2;
        }

        screenMode = mode;
        Log.debug("switch screenMode to " + mode + " " + sizeTable.get(mode));
        return applyScreenModeIndex(context, mode, notify);
    }

    public void applyScreenMode(UiContext context) {
        applyScreenModeIndex(context, screenMode, true);
    }

    public boolean applyScreenModeIndex(UiContext context, int mode, boolean notify) {
        Size size = sizeTable.get(mode);
        // An unknown mode falls back to mode 1's size, but screenMode keeps the unknown value.
        if (size == null) {
            size = sizeTable.get(1);
        }
        return applyFrameSize(context, size, notify);
    }

    private Rectangle computeBounds(Size frameSize, Size screenSize) {
        int w = frameSize.width;
        int h = frameSize.height;

        // Only -2 in both dimensions uses the work area; -2 in a single dimension falls through
        // and is treated like -1.
        if (w == -2 && h == -2) {
            final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            final Rectangle bounds = ge.getMaximumWindowBounds();
            // When the work area equals the full screen, for example 1920x1080 with no taskbar, it
            // becomes 1918x1078 at offset 1,1.
            if (bounds.width == screenSize.width && bounds.height == screenSize.height) {
                // 如果一样则减小2个像素大小
                bounds.width -= 2;
                bounds.height -= 2;
                bounds.x += 1;
                bounds.y += 1;
            }
            return bounds;
        }


        // 某项为-1/-2表示使用屏幕高/宽
        if (w == -1 || w == -2) {
            w = screenSize.width;
        }
        if (h == -1 || h == -2) {
            h = screenSize.height;
        }

        // 如果超过最大大小，则倒退使用最大大小
        w = Math.min(w, screenSize.width);
        h = Math.min(h, screenSize.height);

        return new Rectangle((screenSize.width - w) / 2, (screenSize.height - h) / 2, w, h);
    }

    final void onDisplayChanged() {
        // Re-applies only modes 1 and 4, the screen-relative ones in the default table, without
        // notifying the UI of a size change.
        if (context != null && (screenMode == 1 || screenMode == 4)) {
            Log.monitor("onDisplayChanged");
            boolean switched = applyScreenModeIndex(context, screenMode, false);
            if (switched) {
            }
        }
    }

    /**
     * Returns true only when new bounds were computed and applied to the frame.
     */
    public synchronized boolean applyFrameSize(UiContext context, Size size, boolean notify) {
        this.context = context;
        WindowFrame frame = context.getFrame();
        UiBuilder ui = context.getUi();
        Size screenSize = ui.getScreenSize();
        if (dualScreen) {
            screenSize = getDualScreenSize();
        }

        final Rectangle newBounds = computeBounds(size, screenSize);

        // Unchanged bounds skip every update, but a dual-screen frame is still moved onto the
        // second screen.
        if (windowBounds.equals(newBounds)) {
            if (dualScreen) {
                showOnDualScreen(frame);
            }
            return false;
        }
        Log.monitor("switchScreenMode oldBounds=" + windowBounds + " newBounds=" + newBounds);
        // Copied field by field because the rectangle field is final and is reused for the next
        // comparison.
        windowBounds.width = newBounds.width;
        windowBounds.height = newBounds.height;
        windowBounds.x = newBounds.x;
        windowBounds.y = newBounds.y;

        int w = newBounds.width, h = newBounds.height;
        // Full screen means the bounds cover the whole screen; mode 4 usually does not qualify,
        // because the work area or the two-pixel shrink makes it smaller.
        fullScreen = (w == screenSize.width && h == screenSize.height);

        // Width over height, so 1366 by 768 gives about 1.78; the value is shared through
        // SharedInts and saved in the settings as a string.
        proportion = DecimalDivider.divide2(w, h).doubleValue();
        SharedInts.first = w;
        SharedInts.second = h;
        Log.monitor("ScreenModeManager", "当前宽度是:  " + w + "  当前高度是:  " + h + "  当前宽高比例是：" + proportion);
        SettingsDbHolder.getSettingsDb().put("proportion", String.valueOf(proportion));

        if (notify) {
            ui.updateScreenSize(w, h);
        }


        // Mode 4 is reported to the context as full screen even when its bounds are smaller than
        // the screen.
        context.setFullScreen(fullScreen || screenMode == 4);
        if (fullScreen) {
            frame.setBounds(newBounds.x, newBounds.y, w, h);
            ui.setRootPanel(frame);
        } else {
            // 先设置为普通窗口
            frame.setExtendedState(Frame.NORMAL);
            frame.setBounds(newBounds.x, newBounds.y, w, h);
        }

        if (dualScreen) {
            showOnDualScreen(frame);
        }
        return true;
    }

    private void showOnDualScreen(WindowFrame frame) {
        Log.monitor("ScreenModeManager", "showOnDualScreen Enter");
        final GraphicsConfiguration configuration = getDualScreenConfiguration();
        if (configuration == null) {
            Log.monitor("ScreenModeManager", "showOnDualScreen Leave because configuration is null");
            return;
        }

        Log.monitor("ScreenModeManager", "showOnDualScreen Do setLocation");
        // Moves the frame to the second screen's top-left corner without changing its size.
        frame.setLocation(configuration.getBounds().x, configuration.getBounds().y);
        try {
            Log.monitor("ScreenModeManager", "showOnDualScreen Do setNoTask");
            // The exception is caught and logged so the frame still stays on the second screen.
            frame.setUtilityWindow();
        } catch (IllegalComponentStateException e) {
            Log.exception("ScreenModeManager", e);
        }
        Log.monitor("ScreenModeManager", "showOnDualScreen Leave because all done");
    }

    boolean isDualScreen() {
        return dualScreen;
    }

    //多屏的配置
    private GraphicsConfiguration getDualScreenConfiguration() {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        final GraphicsDevice[] gd = ge.getScreenDevices();
        if (gd.length > 1) {
            // Always uses the device at index 1, in the order the graphics environment reports
            // them.
            return gd[1].getDefaultConfiguration();
        }
        return null;
    }

    // 双屏屏幕尺寸
    private Size getDualScreenSize() {
        final GraphicsConfiguration configuration = getDualScreenConfiguration();
        if (configuration == null) {
            return null;
        } else {
            return new Size(configuration.getBounds().width, configuration.getBounds().height);
        }
    }
}
