/*
 * Receiver of debug log lines, filtered per tag through matchesTag before onLog.
 */
package unnamed;

public interface DebugCallback {
    /**
     * Tag是否符合要求，决定是否显示log
     */
    boolean matchesTag(String tag);

    /**
     * 需要显示logger回调
     */
    void onLog(String log);
}
