/*
 * Observer base that maps any onError throwable through ApiExceptionMapper and passes the
 * resulting ApiException to onApiException; completion is ignored.
 */
package unnamed;

import io.reactivex.Observer;

/**
 * http接口调用抽象处理类
 */
public abstract class AbstractResponseObserver<T> implements Observer<T> {

    public abstract void onApiException(ApiException apiException);

    @Override
    public void onComplete() {
        // Nothing to do.
    }

    @Override
    public void onError(Throwable throwable) {
        onApiException(ApiExceptionMapper.toApiException(throwable));
    }
}
