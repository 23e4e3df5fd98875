/*
 * Shows a network-check dialog whose icon spins while WifiStateManager checks the network on a
 * pool thread, then shows the reported state as an icon and a text. show registers the listener
 * and starts a 100 ms tick stream on the UI scheduler. Each tick advances tickCount and repaints
 * the icon, whose drawer reads getRotation and getIcon. updateState replaces the spinner with the
 * result. dismiss disposes the ticks and unregisters the listener, so a dialog shown again starts
 * from a reset state.
 */
package com.sankuai.win.wifi.dialog;

import com.sankuai.win.ui.context.BaseController;
import com.sankuai.win.wifi.WifiEnum;

import io.reactivex.Observable;
import io.reactivex.disposables.SerialDisposable;

import java.util.concurrent.TimeUnit;

import unnamed.CachedImage;
import unnamed.ExecutorFactory;
import unnamed.Layout;
import unnamed.ThreadConfig;
import unnamed.TimeoutPredicate;
import unnamed.TimeoutTick;
import unnamed.UiContext;
import unnamed.WifiStateDrawer;
import unnamed.WifiStateForwarder;
import unnamed.WifiStateManager;

/**
 * The network assistant: checks the network while its icon turns, then shows the state. It
 * closes itself after maxTicks ticks of 100 ms, or with its close button.
 */
public class WifiStateDialog extends BaseController {
    public static final int ICON_ID = 10800;
    public static final int STATE_TEXT_ID = 10801;
    public static final int CLOSE_ID = 10802;

    /**
     * Registered on each show and unregistered on dismiss, so the manager reaches this dialog only
     * while it is visible.
     */
    private final WifiStateForwarder listener = new WifiStateForwarder(this);
    /**
     * Holds at most one tick subscription: setting a new one disposes the old, and set(null) in
     * dismiss stops the ticks.
     */
    private final SerialDisposable ticks = new SerialDisposable();
    private int tickCount;
    /**
     * With 100 ms ticks, 100 ticks allow about 10 seconds before the timeout.
     */
    private int maxTicks = 100;
    /**
     * Null means the check is still running, which keeps the icon spinning.
     */
    private WifiEnum state;
    private CachedImage icon;
    private Layout iconView;

    public void setWindow(UiContext window) {
        attachContext(window);
    }

    @Override
    protected String getLayoutPath() {
        return "/wifi/wifi_state_dialog.ui";
    }

    @Override
    public void onViewCreated() {
        // The drawer set here paints the icon with the rotation and image the static getters
        // return.
        iconView = viewFinder.findLayout(ICON_ID);
        iconView.setBorderStyle(new WifiStateDrawer(this));
        icon = getHandler().getImage("/common/widget_ic_network_stable.png");
    }

    /**
     * Shows the dialog and starts a check; the state arrives through the manager's listener.
     */
    @Override
    public void show() {
        super.show();
        // Clearing the state and tick count makes a second show spin again from zero instead of
        // showing the last result.
        state = null;
        tickCount = 0;
        viewFinder.findTextContainer(STATE_TEXT_ID).setText("正在检测网络…");
        WifiStateManager.getInstance().registerListener(listener);
        // doOnNext runs before the filter, so every tick repaints even when the predicate does not
        // pass it on.
        ticks.set(Observable.interval(100, TimeUnit.MILLISECONDS, ThreadConfig.getUiScheduler())
                .doOnNext(tick -> onTick())
                .filter(new TimeoutPredicate(this))
                .subscribe(new TimeoutTick(this, ticks)));
        // The check runs off the UI thread so the spinner keeps turning while it works.
        ExecutorFactory.createThreadPool().execute(() -> WifiStateManager.getInstance().checkState());
    }

    private void onTick() {
        tickCount++;
        iconView.repaint();
    }

    @Override
    public void onClick(int resId) {
        if (resId == CLOSE_ID) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        ticks.set(null);
        WifiStateManager.getInstance().unregisterListener(listener);
        super.dismiss();
    }

    public static void updateState(WifiStateDialog dialog, WifiEnum state) {
        dialog.state = state;
        String text;
        String path;
        // ALERT and ALERT_DISCONNECT_LS both fall to default and get the exception icon and text.
        switch (state) {
            case NORMAL:
                text = "网络连接正常";
                path = "/common/widget_ic_network_stable.png";
                break;
            case NONE:
                text = "网络未连接";
                path = "/common/widget_ic_network_no_connect.png";
                break;
            default:
                text = "网络异常";
                path = "/common/widget_ic_network_exception.png";
                break;
        }
        dialog.icon = dialog.getHandler().getImage(path);
        dialog.viewFinder.findTextContainer(STATE_TEXT_ID).setText(text);
    }

    /**
     * Redraws the dialog after the delay, on the UI thread.
     */
    public static void scheduleRefresh(WifiStateDialog dialog, long delayMillis) {
        ThreadConfig.getUiScheduler().scheduleDirect(dialog::refreshDialog, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static int getTickCount(WifiStateDialog dialog) {
        return dialog.tickCount;
    }

    public static void setTickCount(WifiStateDialog dialog, int tickCount) {
        dialog.tickCount = tickCount;
    }

    public static int getMaxTicks(WifiStateDialog dialog) {
        return dialog.maxTicks;
    }

    public static void dismissDialog(WifiStateDialog dialog) {
        dialog.dismiss();
    }

    /**
     * The icon turns 18 degrees a tick until the state is known.
     */
    public static float getRotation(WifiStateDialog dialog) {
        // Example: at tick 25 the angle is 25 * 18 = 450 % 360 = 90 degrees; after updateState it
        // stays at 0.
        return dialog.state == null ? (dialog.tickCount * 18) % 360 : 0;
    }

    public static CachedImage getIcon(WifiStateDialog dialog) {
        return dialog.icon;
    }
}
