/*
 * Shows a transient message in a separate window over the main frame and hides it after a timeout.
 * show lays out the content, sizes the window and places it at the frame's top right, then posts a
 * ShowTask. showDialog makes the window visible, slides the content in and stamps lastActiveTime.
 * run polls every 500 ms and calls dismiss once lastActiveTime is older than timeoutMs. dismiss
 * empties the layout, shrinks the window and posts a DismissTask, whose hideDialog clears showing
 * and hides the window.
 */
package unnamed;

import android.view.View;

public class MessageViewController implements ClickListener, Runnable {
    private final UiContext uiContext;
    private final WindowFrame dialog;
    private final Layout messageLayout;
    private final ViewObject messageView;
    /**
     * Monotonic time of the latest showDialog; run compares against it, and hideDialog resets it
     * to 0.
     */
    private long lastActiveTime;
    /**
     * True from the first showDialog until hideDialog; run's loop keeps polling only while it is
     * true.
     */
    private boolean showing;
    /**
     * Timeout in milliseconds, 15 s by default and replaced on every show call.
     */
    private long timeoutMs = 15 * 1000L;
    /**
     * Set by run to the thread it runs on and cleared by dismiss.
     */
    private Thread thread;

    public MessageViewController(UiContext context) {
        uiContext = context;
        UiBuilder ui = context.getUi();
        dialog = context.getUi().wrapPanel(context.getFrame());
        dialog.setVisible(true);
        dialog.setAlwaysOnTop(false);
        dialog.setFocusable(true);
        messageLayout = ui.createStyleFactory();
        messageLayout.setBackgroundColor(UiColor.NO);
        messageView = messageLayout.getView();
        // The content starts hidden; showDialog makes it visible when the message is first shown.
        messageView.setVisibility(View.INVISIBLE);
        messageView.setClickListener(this);
        showing = false;
    }

    @Override public void onClick(ViewObject view) {

    }

    @Override
    public void run() {
        thread = Thread.currentThread();
        thread.setName("自动关闭消息提示框");
        // Example: with timeoutMs=15000 and lastActiveTime=1000, the first check after time 16000
        // dismisses, up to 500 ms late because of the sleep.
        while (showing) {
            StreamTool.sleep(500L);
            synchronized (this) {
                if (TimeTool.monotonicMillis() - lastActiveTime > timeoutMs) {
                    Log.monitor("MessageView", "dismiss self");
                    // dismiss runs while this object's lock is held, and the return ends the
                    // thread without another check.
                    dismiss();
                    return;
                }
            }
        }
    }

    /**
     * Reached through DismissTask after dismiss has emptied and shrunk the window, so the final
     * hide happens as a separate posted task.
     */
    final void hideDialog() {
        showing = false;
        Log.monitor("MessageView", "[dismiss] dialog bound ui thread: [" + dialog.getX() + "," + dialog.getY() + "," + dialog.getWidth() + "," + dialog.getHeight() + "]");
        dialog.setVisible(false);
        lastActiveTime = 0;
    }

    public void dismiss() {
        thread = null;
        // The content is hidden and removed, then the empty layout is laid out and put back before
        // the window shrinks to 0x0 at the same position, so no stale content shows.
        messageView.setVisibility(View.INVISIBLE);
        messageLayout.removeAllViews();
        messageLayout.beginLayout();
        messageLayout.endLayout();
        dialog.addView(messageLayout);
        dialog.beginLayout();
        dialog.endLayout();
        dialog.setBounds(dialog.getX(), dialog.getY(), 0, 0);
        Log.monitor("MessageView", "[dismiss] dialog bound: [" + dialog.getX() + "," + dialog.getY() + "," + dialog.getWidth() + "," + dialog.getHeight() + "]");
        uiContext.getUi().postTask(new DismissTask(this));
    }

    final void showDialog() {
        dialog.setVisible(true);
        // A repeated show while already showing only extends the timeout; the window stays and no
        // new slide-in animation starts.
        if (showing) {
            lastActiveTime = TimeTool.monotonicMillis();
            return;
        } else {
            showing = true;
            messageView.setVisibility(View.VISIBLE);
            synchronized (this) {
                lastActiveTime = TimeTool.monotonicMillis();
                if (thread == null) {
                }
            }
            Log.monitor("MessageView", "[doShow] dialog bound: [" + dialog.getX() + "," + dialog.getY() + "," + dialog.getWidth() + "," + dialog.getHeight() + "]");
            // The animation's first argument is the larger of the window width and 450 scaled to
            // width, e.g. window 300 with scaled 450 gives 450, and the animation lasts 200 ms.
            BaseAnimation animation = new TranslateAnimation(Math.max(dialog.getWidth(),
                    uiContext.getUi().scaleWidthLinear(450)), 0.0F, 0.0F, 0F);
            animation.setDuration(200L);
            animation.setAnimationListener(new AnimationListener2());
            messageView.startAnimation(animation);
        }
    }

    public void show(MessageContent messageView) {
        // Uses the same 15 s timeout as the field default.
        show(messageView, 15 * 1000L);
    }

    public void show(MessageContent messageView, long waitTime) {
        // The new timeout also applies to a timer thread that is already running, since run reads
        // the field on every check.
        timeoutMs = waitTime;
        // Earlier content is removed so only one message is shown at a time.
        messageLayout.removeAllViews();
        LayoutParams layoutParams = new LayoutParams(uiContext.getUi(), -2, -2)
                .setMargins(uiContext.getUi(), 0, 0, 10, 0);
        messageLayout.addView(messageView.getView(), layoutParams);
        messageLayout.beginLayout();
        messageLayout.endLayout();
        dialog.addView(messageLayout);
        Size expectedSize = messageLayout.getPreferredSize();
        // A layout that has no size yet gets its container sized directly to the preferred size.
        if (messageLayout.getWidth() == 0 || messageLayout.getHeight() == 0) {
            this.messageView.getContainer().setBounds(0, 0, expectedSize.width, expectedSize.height);
        }
        if (messageLayout.getWidth() != messageLayout.getPreferredSize().width
                || messageLayout.getHeight() != messageLayout.getPreferredSize().height) {
            LayoutParams params = messageLayout.getLayoutParams();
            if (params == null) {
                // Without params, a match-parent object is used as the base and its width and
                // height are then pinned to the preferred size.
                params = LayoutParams.matchParent();
            }
            params.width =  messageLayout.getPreferredSize().width;
            params.height =  messageLayout.getPreferredSize().height;
            messageLayout.setLayoutParams(params);
            this.messageView.getContainer().setBounds(0, 0, expectedSize.width, expectedSize.height);
        }
        this.messageView.getOutline().beginLayout();
        this.messageView.getOutline().endLayout();
        WindowFrame f = uiContext.getFrame();
        // The window is right-aligned with the frame: a frame at x=0 that is 1920 wide and a
        // 400-wide message give x=1520, with y at the frame top plus 70 scaled to height.
        dialog.setBounds(f.getX() + f.getWidth() - expectedSize.width,
                f.getY() + uiContext.getUi().scaleHeightLinear(70),
                expectedSize.width, expectedSize.height);
        Log.monitor("MessageView", "[show] dialog bound: [" + dialog.getX() + "," + dialog.getY() + "," + dialog.getWidth() + "," + dialog.getHeight() + "]");
        // Visibility and the animation happen later in ShowTask on the UI task queue, after this
        // layout work.
        uiContext.getUi().postTask(new ShowTask(this));
    }
}
