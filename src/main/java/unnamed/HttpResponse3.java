package unnamed;

import java.util.List;

/**
 * NetworkHttpResponse always returns a null message and may return null headers.
 */
public interface HttpResponse3 {
    /**
     * @return 原始请求地址
     */
    String getUrl();

    /**
     * @return 返回码
     */
    int getCode();

    /**
     * @return 可能为空
     */
    String getMessage();

    /**
     * @return 可能为空
     */
    List<Header> getHeaders();

    /**
     * 建议使用完成后调用 {@link BufferedResponseBody#close()}
     *
     * @return 可能为空
     */
    BufferedResponseBody getBody();
}
