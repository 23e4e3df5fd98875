/*
 * Routes each new call either to a SharkCallFactory or to an OkHttpCallFactory, depending on a
 * flag that can be changed at any time. By default OkHttp is used.
 */
package unnamed;

import okhttp3.OkHttpClient;

public class SwitchableCallFactory implements HttpCallFactory {

    private OkHttpCallFactory okHttpFactory;
    private SharkCallFactory sharkFactory;

    public static SwitchableCallFactory create(OkHttpClient client, SharkService sharkService) {
        return new SwitchableCallFactory(client, sharkService);
    }

    protected SwitchableCallFactory() {
    }

    private SwitchableCallFactory(OkHttpClient client, SharkService sharkService) {
        // Both factories are built up front, so create throws NullPointerException if either the
        // client or the service is null.
        okHttpFactory = OkHttpCallFactory.create(client);
        sharkFactory = SharkCallFactory.create(sharkService);
    }

    private boolean useNVNetwork = false;

    public void setUseNVNetwork(boolean useNVNetwork) {
        this.useNVNetwork = useNVNetwork;
    }

    @Override

    public HttpCall2 newCall(Request request) {
        // The flag is read once per call, so calls already created keep their transport after it
        // changes.
        if (useNVNetwork) {
            return sharkFactory.newCall(request);
        } else {
            return okHttpFactory.newCall(request);
        }
    }

}
