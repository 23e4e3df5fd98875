package unnamed;

import com.sankuai.win.common.mvp.BaseActivity;
import com.sankuai.win.event.HotKeyEvent;

import io.reactivex.functions.Consumer;

/**
 * Receives the hot keys an activity registered for; it logs them.
 */
public class HotKeyConsumer implements Consumer<HotKeyEvent> {
    private final BaseActivity activity;

    public HotKeyConsumer(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(HotKeyEvent event) {
        Log.debug("BaseActivity", activity + " hot key " + event.mHotKey);
    }
}
