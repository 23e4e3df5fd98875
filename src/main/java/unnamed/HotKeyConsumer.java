package unnamed;

import com.sankuai.win.common.mvp.BaseActivity;
import com.sankuai.win.event.HotKeyEvent;
import com.sankuai.win.hotkey.HotKeyEnum;
import com.sankuai.win.hotkey.dialog.HotKeyDialog;
import com.sankuai.win.ui.context.BaseController;

import io.reactivex.functions.Consumer;

/**
 * Receives the hot keys an activity registered for; it logs them, the key help key opens the
 * hot-key help and Esc goes to the topmost dialog's onBackPressed.
 */
public class HotKeyConsumer implements Consumer<HotKeyEvent> {
    private final BaseActivity activity;

    public HotKeyConsumer(BaseActivity activity) {
        this.activity = activity;
    }

    private HotKeyDialog helpDialog;

    @Override
    public void accept(HotKeyEvent event) {
        Log.debug("BaseActivity", activity + " hot key " + event.mHotKey);
        if (event.mHotKey == HotKeyEnum.HOT_KEY_DESC) {
            if (helpDialog == null) {
                helpDialog = new HotKeyDialog();
                helpDialog.attachContext(activity.getContext());
            }
            helpDialog.show();
        } else if (event.mHotKey == HotKeyEnum.COMMON_ESCAPE) {
            Component2 dialog = activity.getContext().getDialogManager().getTopDialog();
            if (dialog instanceof BaseController) {
                ((BaseController) dialog).onBackPressed();
            }
        }
    }
}
