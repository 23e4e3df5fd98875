package unnamed;

import java.nio.charset.Charset;

import okhttp3.MediaType;

/**
 * 该类主要用于将 e.g. HTTP contentType=json、HTTP response body= {"errorCode":"405","errorMsg":"登录信息已过期"}<br>
 * 的业务码从body内提取出来，作为响应码
 */
public class BusinessCodeInterceptor implements AsyncRequestSource {

    @Override
    public AsyncStream<NetworkResponse> request(RequestSpec chain) {
        NetworkRequest ngRequest = chain.getInfo();
        AsyncStream<NetworkResponse> ngResponse = chain.request(ngRequest);
        return this.mapResponse(ngResponse);
    }

    private AsyncStream<NetworkResponse> mapResponse(AsyncStream<NetworkResponse> ngResponse) {
        return ngResponse.map(new BusinessCodeMapper(this));
    }

    /**
     * Replaces the HTTP code with a business code. An empty body gives 100999, and parsed JSON
     * gives errorCode plus 100000, e.g. 405 becomes 100405. Anything else gives 101010.
     */
    NetworkResponse parseBizCode(NetworkResponse response) {
        int bizCode = response.getCode();
        byte[] responseBodyBytes = response.getBody();

        // body体内容为空时使用固定业务码
        if(null == responseBodyBytes || responseBodyBytes.length == 0){
            bizCode = 100999;
        }else {
            String contentTypeStr = response.getHeaders().get("Content-Type");
            MediaType contentType = null;
            boolean hasCode = false;
            if (!StringUtils.isEmpty(contentTypeStr)) {
                contentType = MediaType.parse(contentTypeStr);
            }
            // The header's charset is used when it names one, UTF-8 otherwise.
            Charset charSet = Charset.forName("UTF-8");
            if (contentType != null) {
                charSet = contentType.charset(charSet);
            }
            String bodyStr = new String(responseBodyBytes, charSet);
            ApiResponse apiResponse = JsonUtils.fromJson(bodyStr, ApiResponse.class);
            if (apiResponse != null) {
                bizCode = apiResponse.getErrorCode() + 100000;
                hasCode = true;
            }

            if (!hasCode) {
                bizCode = 101010;
            }
        }

        return response.newBuilder().setCode(bizCode).build();
    }

}
