/*
 * Checked exception carrying an error type, a numeric code, a message and a flag saying the error
 * was already dealt with. Instances come from the constructors or the matching static builder
 * methods, built from a cause, an ApiResponse or a thrift Status. They are then adjusted through
 * the chained errorType, errorCode and errorMsg setters, each of which returns the same object.
 * ApiExceptionHandler reads the code and sets the type and handled flag.
 */
package unnamed;

import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.sjst.local.server.http.response.thrift.Status;

/**
 * 自定义业务异常
 */
public class ApiException extends Exception {

    /**
     * Stays BUSINESS until errorType or ApiExceptionHandler changes it; getErrorMsg falls back to
     * this type's own message.
     */
    private ErrorType errorType = ErrorType.BUSINESS;

    /**
     * -1 remains for exceptions built without a response or status, and ApiExceptionHandler's
     * switch then takes its default branch and leaves the exception unchanged.
     */
    private int errorCode = -1;

    private String errorMsg;

    /**
     * 异常是否被上层处理
     */
    private boolean isHandle = false;

    public ApiException() {
    }

    public ApiException(final Throwable throwable) {
        super(throwable);

    }

    /**
     * Copies the code and message from the response; the message is read with an empty default, so
     * an empty response message is stored as given.
     */
    public ApiException(ApiResponse response) {
        errorCode = response.getErrorCode();
        errorMsg = response.getErrorMsg("");
    }

    public ApiException(Status status) {
        errorCode = status.getCode();
        errorMsg = status.getMessage();
    }

    public static ApiException builder() {
        return new ApiException();
    }

    public static ApiException builder(Throwable throwable) {
        return new ApiException(throwable);
    }

    public static ApiException builder(ApiResponse response) {
        return new ApiException(response);
    }

    public static ApiException builder(Status status){
        return new ApiException(status);
    }

    public boolean isHandle() {
        return isHandle;
    }

    public void setHandle(boolean handle) {
        isHandle = handle;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg(){
        return getErrorMsg("");
    }

    /**
     * Picks the first non-empty value among the stored message, the argument, and the error type's
     * message; getErrorMsg() passes an empty argument, so it goes from the stored message straight
     * to the type's message.
     */
    public String getErrorMsg(final String defaultErrorMsg) {
        if (!StringUtils.isEmpty(errorMsg)) {
            return errorMsg;
        } else if (!StringUtils.isEmpty(defaultErrorMsg)) {
            return defaultErrorMsg;
        } else {
            return errorType.getErrorMsg();
        }
    }

    public ApiException errorType(final ErrorType errorType) {
        this.errorType = errorType;
        return this;
    }

    public ApiException errorCode(final int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ApiException errorMsg(final String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    @Override
    public String toString() {
        return "ApiException{" +
                "errorType=" + errorType + ", " +
                "errorCode=" + errorCode + ", " +
                "errorMsg='" + errorMsg + "'" + ", " +
                "isHandle=" + isHandle +
                '}';
    }
}
