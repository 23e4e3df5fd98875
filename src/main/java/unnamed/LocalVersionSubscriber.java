/*
 * Emits exactly one LocalInfo from LocalVersionRepository.readLocalInfo and then completes, and
 * its start message is logged at error level.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class LocalVersionSubscriber implements ObservableOnSubscribe<LocalInfo> {
    LocalVersionSubscriber() {
    }

    @Override
    public void subscribe(ObservableEmitter<LocalInfo> emitter) {
        Log.error("CheckLocalVersionRepository", "start===== ");
        LocalInfo info = LocalVersionRepository.readLocalInfo();
        emitter.onNext(info);
        emitter.onComplete();
    }
}
