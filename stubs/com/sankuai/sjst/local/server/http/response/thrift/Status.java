// Stand-in for the maker's local-server thrift status (code and message).
package com.sankuai.sjst.local.server.http.response.thrift;

public class Status {
    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", message=" + message + "}";
    }
}
