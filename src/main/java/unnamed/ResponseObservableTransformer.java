/*
 * Stream pipeline behind ApiResponseTransformer: each ApiResponse is flat-mapped to its data, any
 * error is mapped to an ApiException, and the upstream is subscribed on RxJava's io scheduler.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Response转换
 */
final class ResponseObservableTransformer implements ObservableTransformer {
    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream
                .flatMap(new UnwrapFunction(this))
                .onErrorResumeNext(new ErrorResumeFunction(this))
                .subscribeOn(Schedulers.io());
    }
}
