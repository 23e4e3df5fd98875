/*
 * Classifies any throwable from a request into an ApiException with an error type, testing the
 * most specific cases first.
 */
package unnamed;

import com.sankuai.ng.common.network.exception.ErrorType;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * @see HttpException
 * @see SocketException：所有可能抛出异常的网络特征，在数据传输过程中失败
 * @see SocketTimeoutException：连接超时
 * @see UnknownHostException：当使用一个无效的ip时
 */
public final class ApiExceptionMapper {

    /**
     * 将抛出的异常转换为{@code ApiException}
     * <p>
     * {@code ApiException} 为预处理后的OK异常进行转化
     * {@code HttpException} 为http异常，统一转化为 网络问题
     * {@code SocketException,SocketTimeoutException,UnknownHostException} 转为网络问题
     * 其他异常转为业务问题
     *
     * @param throwable
     * @return
     */
    public static ApiException toApiException(final Throwable throwable) {
        ApiException apiException;
        // An existing ApiException is returned unchanged, so mapping an already mapped error
        // again, as ErrorResumeFunction and AbstractResponseObserver both do in sequence, changes
        // nothing.
        if (throwable instanceof ApiException) {
            apiException = (ApiException) throwable;
        } else if (throwable instanceof HttpException) {
            // HTTP status failures count as network errors and keep the status code, e.g. a 503
            // response gives errorCode 503.
            HttpException ex = (HttpException) throwable;
            apiException = ApiException.builder()
                    .errorType(ErrorType.NETWORK)
                    .errorCode(ex.code());
        } else if (throwable instanceof SocketTimeoutException
                || throwable instanceof SocketException
                || throwable instanceof UnknownHostException) {
            // Socket failures, timeouts and unresolved hosts thrown directly are network errors.
            apiException = ApiException.builder(throwable).errorType(ErrorType.NETWORK);
        } else if (throwable.getCause() != null &&
                (throwable.getCause() instanceof SocketTimeoutException
                        || throwable.getCause() instanceof SocketException
                        || throwable.getCause() instanceof UnknownHostException)) {
            // Only the immediate cause is checked: an IOException wrapping a
            // SocketTimeoutException is a network error, but an IOException wrapping another
            // IOException that wraps it falls through to business.
            apiException = ApiException.builder(throwable).errorType(ErrorType.NETWORK);
        } else {
            apiException = ApiException.builder(throwable).errorType(ErrorType.BUSINESS);
        }
        return apiException;
    }
}
