/*
 * Emits one NetInfoWrap for the newest verified installer in the base-exe folder, found with no
 * filter and no deletion, and then completes.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

final class SafeVersionSubscriber implements ObservableOnSubscribe<NetInfoWrap> {
    SafeVersionSubscriber() {
    }

    @Override
    public void subscribe(ObservableEmitter<NetInfoWrap> emitter) {
        File defaultDir = FileUtils.getDir("base-exe");
        NetInfoWrap netInfoWrap = SafeVersionRepository.findMatchingInfo(defaultDir, false, null);
        // If nothing is found, an empty NetInfoWrap is emitted instead, so subscribers always get
        // a value (RxJava 2 rejects null items).
        if (netInfoWrap == null) {
            netInfoWrap = new NetInfoWrap();
        }
        emitter.onNext(netInfoWrap);
        emitter.onComplete();
    }
}
