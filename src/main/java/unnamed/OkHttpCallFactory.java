package unnamed;

public class OkHttpCallFactory implements HttpCallFactory {

    private HttpClient client;

    /**
     * Leaves client null for subclasses.
     */
    protected OkHttpCallFactory() {
    }

    /**
     * Rejects a null client with a NullPointerException.
     */
    private OkHttpCallFactory(HttpClient client) {
        if (client == null) throw new NullPointerException("client == null");
        this.client = client;
    }

    public static OkHttpCallFactory create(HttpClient client) {
        return new OkHttpCallFactory(client);
    }

    @Override

    public HttpCall2 newCall(Request request) {
        return new OkHttpCall(client, request);
    }
}
