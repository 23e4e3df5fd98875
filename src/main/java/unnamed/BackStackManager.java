/*
 * Holds one shared stack of page paths and empties it each time navigation reaches the launcher
 * path. Navigating to any other path leaves the stack unchanged.
 */
package unnamed;

import java.util.Stack;

/**
 * 返回堆栈管理类
 */
public class BackStackManager {

    private static BackStackManager instance = new BackStackManager();

    private Stack<String> stack = new Stack<>();

    public static BackStackManager getInstance() {
        return instance;
    }

    public void onNavigate(String pagePath) {
        if (isLauncherUrl(pagePath)) {
            clearStack();
        }
    }

    private void clearStack() {
        stack.clear();
    }

    private boolean isLauncherUrl(String pagePath) {
        return "/pos/main/launcher".equals(pagePath);
    }
}
