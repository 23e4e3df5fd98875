/*
 * Presents an HttpResponse2 and the HttpRequest2 that produced it as an HttpResponse3. The raw
 * header map is copied into a Header list, the URL comes from the request, and the status code
 * comes from the raw response.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkHttpResponse implements HttpResponse3 {

    private HttpRequest2 request;
    HttpResponse2 rawResponse;
    private List<Header> headers;

    public NetworkHttpResponse(HttpResponse2 response, HttpRequest2 request) {
        this.request = request;
        this.rawResponse = response;
        HashMap<String, String> headerMap = response.getHeaders();
        // When the raw map is null or empty, headers stays null rather than becoming an empty
        // list.
        if (headerMap != null && headerMap.size() > 0) {
            headers = new ArrayList<Header>(headerMap.size());
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                headers.add(new Header(entry.getKey(), entry.getValue()));
            }
        }
    }


    @Override
    public String getUrl() {
        return request.getUrl();
    }

    @Override
    public int getCode() {
        return rawResponse.getCode();
    }

    @Override
    public String getMessage() {
        // Always null here.
        return null;
    }

    @Override
    public List<Header> getHeaders() {
        return headers;
    }

    @Override
    public BufferedResponseBody getBody() {
        // Each call creates a new body view over the same raw bytes.
        return new NetworkResponseBody(this);
    }
}
