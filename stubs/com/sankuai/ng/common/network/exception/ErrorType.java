// Stand-in for the maker's network library error kinds, each with a default message.
package com.sankuai.ng.common.network.exception;

public enum ErrorType {
    BUSINESS("业务异常"),
    LOGIN_INVALID("登录失效"),
    PERMISSION_DENIED("没有权限"),
    CONFIG_ERROR("配置错误"),
    VERSION("版本不匹配"),
    NETWORK("网络异常");

    private final String errorMsg;

    ErrorType(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
