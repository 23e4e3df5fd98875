/*
 * Fills an int table indexed by WifiEnum ordinal with 1 to 4 for four constants, leaving every
 * other slot at 0. Each assignment has its own NoSuchFieldError catch, so a constant missing at
 * runtime leaves only its slot at 0 while the rest are still filled.
 */
package unnamed;

import com.sankuai.win.wifi.WifiEnum;

public class WifiEnumSwitchMap {
    // Maps each WifiEnum constant to its case index in a switch over WifiEnum.
    public static final int[] $SwitchMap$com$sankuai$win$wifi$WifiEnum = new int[WifiEnum.values().length];

    static {
        try {
            $SwitchMap$com$sankuai$win$wifi$WifiEnum[WifiEnum.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$win$wifi$WifiEnum[WifiEnum.ALERT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$win$wifi$WifiEnum[WifiEnum.ALERT_DISCONNECT_LS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$win$wifi$WifiEnum[WifiEnum.NORMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
