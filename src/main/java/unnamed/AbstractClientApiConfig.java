/*
 * Client configuration whose call factory holds two HTTP clients and whose network interceptors
 * sign request bodies. Both methods are final, so subclasses steer them only through isDebug2 and
 * isDebug.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 网络请求配置信息
 */
public abstract class AbstractClientApiConfig extends AbstractApiConfig {

    @Override
    public List<CallAdapterFactory> getAdapters() {
        return Arrays.asList(RxCallAdapterFactory.create());
    }

    @Override
    public final HttpCallFactory getJsonConverter() {
        SwitchableCallFactory switchableCallFactory = SwitchableCallFactory
                .create(ServiceContainerFactory.createHttpClient(), createOkHttpClient());
        // isDebug2, false unless a subclass overrides it, selects which of the two clients the
        // factory uses.
        switchableCallFactory.setUseNVNetwork(isDebug2());
        return switchableCallFactory;
    }

    /**
     * 创建附带业务码拦截器的客户端
     *
     * @return
     */
    private SharkService createOkHttpClient() {
        return SharkService.getInstance(NetworkContext.getContext())
                .addInterceptor(new BusinessCodeInterceptor());
    }

    @Override
    public final List<Interceptor> getNetworkInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        // The order is fixed: with isDebug true the list is HostInterceptor then
        // BodySignInterceptor, otherwise BodySignInterceptor alone.
        if (isDebug()) {
            interceptors.add(new HostInterceptor(this));
        }
        interceptors.add(new BodySignInterceptor(this));
        return interceptors;
    }

}
