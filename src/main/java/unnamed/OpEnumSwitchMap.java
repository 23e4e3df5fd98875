/*
 * Lookup table indexed by OpEnum ordinal that gives a case number: USE_REMOTE 1, USE_LOCAL 2,
 * JUST_OPEN 3, INSTALLING 4, DOWNLOADING 5. Every other ordinal stays 0.
 */
package unnamed;

import com.sankuai.win.assistant.model.OpEnum;

public class OpEnumSwitchMap {

    public static final int[] $SwitchMap$com$sankuai$win$assistant$model$OpEnum = new int[OpEnum.values().length];

    static {
        // Each entry is set inside its own try, so a constant that OpEnum lacks at run time leaves
        // only its slot at 0 and class initialisation still succeeds.
        try {
            $SwitchMap$com$sankuai$win$assistant$model$OpEnum[OpEnum.USE_REMOTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$win$assistant$model$OpEnum[OpEnum.USE_LOCAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$win$assistant$model$OpEnum[OpEnum.JUST_OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$win$assistant$model$OpEnum[OpEnum.INSTALLING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$win$assistant$model$OpEnum[OpEnum.DOWNLOADING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
