/*
 * Link handed to each interceptor: read the current request, then proceed to get the downstream
 * response.
 */
package unnamed;

import java.io.IOException;

public interface Chain {

    /**
     * 返回当前请求
     */
    Request request();

    /**
     * 把请求往下游传, 并等待下游返回 响应
     */
    HttpResponse3 proceed(Request request) throws IOException;


}
