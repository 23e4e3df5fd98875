/*
 * Replaces each asynchronous response's status code with a business code taken from its body, so
 * later stages see one number for both outcomes. request forwards the spec's own request and
 * flatMaps the resulting Observable through BusinessCodeMapper. For each response,
 * BusinessCodeMapper calls back into parseBizCode.
 */
package unnamed;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import rx.Observable;

/**
 * 该类主要用于将 e.g. HTTP contentType=json、HTTP response body= {"errorCode":"405","errorMsg":"登录信息已过期"}<br>
 * 的业务码从body内提取出来，作为响应码
 */
public class BusinessCodeInterceptor implements AsyncRequestSource {

    @Override
    public Observable<HttpResponse2> request(RequestSpec chain) {
        HttpRequest2 ngRequest = chain.getInfo();
        Observable<HttpResponse2> ngResponse = chain.request(ngRequest);
        return this.mapResponse(ngResponse);
    }

    private Observable<HttpResponse2> mapResponse(Observable<HttpResponse2> ngResponse) {
        return ngResponse.flatMap(new BusinessCodeMapper(this));
    }

    /**
     * Package-private so BusinessCodeMapper can call it. Yields 100999 for a null or empty body,
     * 100000 plus the body's errorCode when it parses as an ApiResponse (errorCode 405 gives
     * 100405), and 101010 when it does not parse; every branch overwrites the original code.
     */
    HttpResponse2 parseBizCode(HttpResponse2 response) {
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
            // Decoded with the header's charset when one is given, so the JSON parse sees the text
            // as the server encoded it.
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

        // Returns a new response built from the original with only the code set, rather than
        // changing the input.
        return response.newBuilder().setCode(bizCode).build();
    }

}
