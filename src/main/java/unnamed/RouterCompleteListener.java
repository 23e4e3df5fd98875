/*
 * Global router completion listener that shows a routing error message as a toast, but only while
 * global debug mode is enabled.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.sankuai.waimai.router.components.DefaultOnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

class RouterCompleteListener extends DefaultOnCompleteListener {
    final UiContext uiContext;
    final AppLauncher appLauncher;

    RouterCompleteListener(AppLauncher appLauncher, UiContext uiContext) {
        this.appLauncher = appLauncher;
        this.uiContext = uiContext;
    }

    /**
     * Only `onError` is overridden; the other completion callbacks are inherited from
     * `DefaultOnCompleteListener`.
     */
    @Override
    public void onError(@NonNull UriRequest uriRequest, String message) {
        if (GlobalConfig.debugEnabled) {
            uiContext.showToast(message);
        }
    }
}
