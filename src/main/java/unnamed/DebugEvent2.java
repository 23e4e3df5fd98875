/*
 * Wraps a debug event code and optional data and posts it on the shared EventBus, but only while
 * ConfigManager allows background work; otherwise the event is dropped.
 */
package unnamed;

import com.dianping.nvnetwork.debug.NVDebugEventCode;

public class DebugEvent2 {
    public NVDebugEventCode code;
    public Object data;

    private DebugEvent2(NVDebugEventCode code, Object data) {
        this.code = code;
        this.data = data;
    }

    public static void post(NVDebugEventCode code) {
        postWithData(code, (Object)null);
    }

    public static void postWithData(NVDebugEventCode code, Object data) {
        if (ConfigManager.isBackgroundAllowed()) {
            EventBus.getInstance().post(new DebugEvent2(code, data));
        }

    }
}
