package unnamed;

import com.sankuai.win.wifi.dialog.WifiStateDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TimeoutTick implements Consumer {
    final Disposable subscription;
    final WifiStateDialog dialog;
    public TimeoutTick(WifiStateDialog dialog, Disposable subscription){
        this.dialog = dialog;
        this.subscription = subscription;
    }

    /**
     * On each emitted tick, it dismisses the dialog, which stops the ticks, then writes the
     * dialog's tick count back.
     */
    public void onTick(Long tick){
        WifiStateDialog.dismissDialog(dialog);
        WifiStateDialog.setTickCount(this.dialog, WifiStateDialog.getTickCount(dialog));
    }

    @Override
    public void accept(Object o) {
        // Assumes the stream emits Long; any other type throws ClassCastException.
        this.onTick((Long)o);
    }
}
