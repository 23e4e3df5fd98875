package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;

/**
 * Runs a request through the interceptors, then over the tunnel. When the tunnel fails (a
 * negative code) before the server has acked the request, the request goes over plain HTTP.
 */
public class FailoverService implements RequestExecutor {
    private static final String TAG = StringDecrypter.decrypt("FailoverService");
    private final TunnelService tunnelService;
    private List<AsyncRequestSource> interceptors = new ArrayList<>();

    public FailoverService(NetworkContext context) {
        this.tunnelService = new TunnelService(context);
    }

    public void setInterceptors(List<AsyncRequestSource> interceptors) {
        this.interceptors = interceptors;
    }

    @Override
    public Observable<HttpResponse2> execute(HttpRequest2 request) {
        return new Spec(0, request).request(request);
    }

    private Observable<HttpResponse2> proceed(final HttpRequest2 request) {
        final AtomicBoolean acked = new AtomicBoolean(false);
        return tunnelService.execute(request)
                .filter(response -> {
                    if (response.isAck()) {
                        acked.set(true);
                        return false;
                    }
                    return true;
                })
                .flatMap(response -> {
                    if (response.getCode() < 0 && !acked.get()) {
                        Log.info(TAG, "tunnel failed (" + response.getCode() + "), use http: " + request.getUrl());
                        return Observable.fromCallable(() -> http(request)).subscribeOn(Schedulers2.io());
                    }
                    return Observable.just(response);
                });
    }

    static HttpResponse2 http(HttpRequest2 request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection.setRequestMethod(request.getMethod());
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (request.getBody() != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBody());
            }
        }
        int code = connection.getResponseCode();
        HashMap<String, String> headers = new HashMap<>();
        for (String key : connection.getHeaderFields().keySet()) {
            if (key != null) {
                headers.put(key, connection.getHeaderField(key));
            }
        }
        byte[] body;
        try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
            body = in == null ? new byte[0] : in.readAllBytes();
        }
        return new NetworkResponseBuilder().setCode(code).setMessage(connection.getResponseMessage())
                .setHeaders(headers).setBody(body).build();
    }

    /**
     * Hands the request to the next interceptor, and after the last one to the tunnel.
     */
    private final class Spec implements RequestSpec {
        private final int index;
        private final HttpRequest2 request;

        Spec(int index, HttpRequest2 request) {
            this.index = index;
            this.request = request;
        }

        @Override
        public HttpRequest2 getInfo() {
            return request;
        }

        @Override
        public Observable<HttpResponse2> request(HttpRequest2 request) {
            if (index < interceptors.size()) {
                return interceptors.get(index).request(new Spec(index + 1, request));
            }
            return proceed(request);
        }
    }
}
