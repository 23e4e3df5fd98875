/*
 * Error handler for ResponseObservableTransformer that replaces an upstream error with an error
 * observable carrying the ApiException from ApiExceptionMapper, so subscribers receive that error
 * as an ApiException.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class ErrorResumeFunction implements Function {
    final ResponseObservableTransformer transformer;

    ErrorResumeFunction(ResponseObservableTransformer transformer) {
        this.transformer = transformer;
    }

    public ObservableSource toErrorObservable(Throwable t) {
        return Observable.error(ApiExceptionMapper.toApiException(t));
    }

    @Override
    public Object apply(Object t) {
        return this.toErrorObservable((Throwable) t);
    }
}
