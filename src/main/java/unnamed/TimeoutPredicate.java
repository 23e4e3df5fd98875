/*
 * Predicate that is true once the dialog's tick count has reached its maximum. The emitted tick is
 * cast to Long but otherwise ignored, so a non-Long item throws.
 */
package unnamed;

import com.sankuai.win.wifi.dialog.WifiStateDialog;

import io.reactivex.functions.Predicate;

public class TimeoutPredicate implements Predicate {
    final WifiStateDialog dialog;
    public TimeoutPredicate(WifiStateDialog dialog){this.dialog = dialog;}

    public boolean isTimedOut(Long tick){
        return WifiStateDialog.getTickCount(this.dialog) >= WifiStateDialog.getMaxTicks(this.dialog);
    }

    @Override
    public boolean test(Object o) {
        return this.isTimedOut((Long)o);
    }
}
