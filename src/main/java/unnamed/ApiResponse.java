/*
 * Holds a business API reply: an error code, a message and typed data.
 */
package unnamed;

/**
 * The JSON envelope of the business API: {"errorCode":0,"errorMsg":"","data":...}; errorCode 0 is
 * success.
 */
public class ApiResponse<T> {
    private int errorCode;
    private String errorMsg;
    private T data;

    /**
     * Only code 0 counts as success; any other value, negative included, is a failure.
     */
    public boolean isSuccessful() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns the fallback when StringUtils.isEmpty holds for the message, so callers always have
     * something to show.
     */
    public String getErrorMsg(String defaultErrorMsg) {
        return StringUtils.isEmpty(errorMsg) ? defaultErrorMsg : errorMsg;
    }

    public void setErrorMessage(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ApiResponse{errorCode=" + errorCode + ", errorMsg='" + errorMsg + "', data=" + data + "}";
    }
}
