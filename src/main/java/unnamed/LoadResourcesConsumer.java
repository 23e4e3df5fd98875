/*
 * Receives the loaded icon on the io thread, posts `ShowUiTask` to display the frame, and posts a
 * UI-ready event on the event bus.
 */
package unnamed;

import android.view.View;

import com.sankuai.win.event.UiHolderInitedEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.AsyncSubject;

class LoadResourcesConsumer implements Consumer {
    final TextContainer label;
    final UiContext uiContext;
    final AsyncSubject initRouter;
    final AppLauncher appLauncher;

    LoadResourcesConsumer(AppLauncher appLauncher, TextContainer label, UiContext uiContext, AsyncSubject initRouter) {
        this.appLauncher = appLauncher;
        this.label = label;
        this.uiContext = uiContext;
        this.initRouter = initRouter;
    }

    public void onResourcesLoaded(Bitmap bitmap) {
        // When `firstPage` contains "splash" the label is not hidden here; the last line of this
        // method hides it in both cases.
        boolean isCustom = appLauncher.firstPage.contains("splash");
        if (!isCustom) {
            label.setVisibility(View.GONE);
        }
        Log.milestone("BaseApp", " loadResources end ");
        // Posted instead of called directly, because this consumer runs on the io scheduler and
        // `showFrame` touches the frame.
        uiContext.getUi().postTask(new ShowUiTask(this, bitmap));
        EventBus2.getInstance().post(new UiHolderInitedEvent());
        label.setVisibility(View.GONE);
    }

    @Override
    public void accept(Object value) {
        onResourcesLoaded((Bitmap) value);
    }
}
