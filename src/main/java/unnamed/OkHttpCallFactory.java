/*
 * Creates an OkHttpCall for each Request, all sharing the single OkHttpClient given to create.
 */
package unnamed;

import okhttp3.OkHttpClient;

public class OkHttpCallFactory implements HttpCallFactory {

    private OkHttpClient client;

    /**
     * For subclasses; leaves client null.
     */
    protected OkHttpCallFactory() {
    }

    private OkHttpCallFactory(OkHttpClient client) {
        // Rejects null here, so any factory made by create holds a client.
        if (client == null) throw new NullPointerException("client == null");
        this.client = client;
    }

    public static OkHttpCallFactory create(OkHttpClient client) {
        return new OkHttpCallFactory(client);
    }

    @Override

    public HttpCall2 newCall(Request request) {
        return new OkHttpCall(client, request);
    }
}
