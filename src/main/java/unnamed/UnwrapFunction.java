/*
 * flatMap step of ResponseObservableTransformer that casts each item to ApiResponse and unwraps
 * it; a failing check or a non-ApiResponse item becomes a stream error.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class UnwrapFunction implements Function {
    final ResponseObservableTransformer transformer;

    UnwrapFunction(ResponseObservableTransformer transformer) {
        this.transformer = transformer;
    }

    public ObservableSource unwrap(ApiResponse response) {
        return ApiResponseTransformer.unwrapResponse(response);
    }

    @Override
    public Object apply(Object t) {
        return this.unwrap((ApiResponse) t);
    }
}
