/*
 * Emits the stored value once and completes; if onNext throws, the error is sent instead and
 * RxJava's emitter ignores the onComplete that follows.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class JustOnSubscribe implements ObservableOnSubscribe {
    final Object data;

    JustOnSubscribe(Object data) {
        this.data = data;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        try {
            emitter.onNext(data);
        } catch (Exception e) {
            emitter.onError(e);
        }

        emitter.onComplete();
    }
}
