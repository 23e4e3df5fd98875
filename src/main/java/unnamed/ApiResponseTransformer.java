/*
 * Unwraps ApiResponse streams: each response is checked and, if successful, replaced by an
 * observable that emits its data once and completes, while an unsuccessful one becomes a stream
 * error carrying an ApiException.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import lombok.SneakyThrows;

/**
 * API 返回转换装置
 */
public final class ApiResponseTransformer {
    public static <T> ObservableTransformer<ApiResponse<T>, T> transformer() {
        return new ResponseObservableTransformer();
    }

    static <T> ObservableSource<T> unwrapResponse(ApiResponse<T> response) {
        checkResponse(response);
        return justData(response.getData());
    }

    /**
     * SneakyThrows lets the ApiException be thrown without a throws clause; ApiExceptionHandler
     * sees it before it is thrown into the stream.
     */
    @SneakyThrows
    private static <T> void checkResponse(ApiResponse<T> response) {
        if (null == response) {
            throw new UnexpectedRuntimeException("ApiResponse is null");
        }

        if (!response.isSuccessful()) {
            Log.error("ErpObservableTransformer", response.getErrorCode() + " " + response.getErrorMsg());
            ApiException apiException = ApiException.builder(response);
            ApiExceptionHandler.handleException(apiException);
            throw apiException;
        }
    }

    private static <T> Observable<T> justData(T data) {
        return Observable.create(new JustOnSubscribe(data));
    }
}
