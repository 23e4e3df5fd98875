// Stand-in for the maker's local-server thrift response envelope (status plus data).
package com.sankuai.sjst.local.server.http.response.thrift;

public class RestThriftResponse<T> {
    Status status;
    T data;

    public T getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "RestThriftResponse{status=" + status + ", data=" + data + "}";
    }
}
