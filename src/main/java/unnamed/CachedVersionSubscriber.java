/*
 * Looks up stored version info matching the model's current version; if it finds some, it switches
 * the model to the local state, swaps in the stored info and emits true, otherwise it emits false.
 */
package unnamed;

import com.sankuai.win.assistant.model.OpEnum;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CachedVersionSubscriber implements ObservableOnSubscribe<Boolean> {

    final AssistantPresenter presenter;

    CachedVersionSubscriber(AssistantPresenter presenter1) {
        presenter = presenter1;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        String modelVersion = presenter.model.getNetInfoWrap().getMNetInfoBean().getVersion();
        NetInfoWrap downloadedVersion = SafeVersionRepository.findVersionInfo(modelVersion);
        if (!VersionUtils.isEmptyInfo(downloadedVersion)) {
            Log.info("AssistantPresenter", "缓存版本等于预装方案版本");
            presenter.model.setState(OpEnum.USE_LOCAL);
            presenter.model.setNetInfoWrap(downloadedVersion);
            emitter.onNext(true);
        } else {
            emitter.onNext(false);
        }
        // This runs after either branch, so each subscription yields exactly one value and then
        // completes.
        emitter.onComplete();
    }
}
