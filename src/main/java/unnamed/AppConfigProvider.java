/*
 * Supplies the settings a network layer reads through NetworkConfig: Rx call adapters, an
 * OkHttp-backed call factory, common headers, interceptors, the server base URL, a debug flag and
 * a clock. Each getter builds its answer when called, and the class keeps no state of its own.
 */
package unnamed;

import com.sankuai.ng.common.env.AppEnv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AppConfigProvider implements NetworkConfig {
  @Override
  public List<CallAdapterFactory> getAdapters() {
    return Arrays.asList(
        RxCallAdapterFactory.create()
    );
  }

  @Override
  public HttpCallFactory getJsonConverter() {
    return OkHttpCallFactory.create(ServiceContainerFactory.createHttpClient());
  }

  @Override
  public HashMap<String, String> getCommonHeaders() {
    // The raw HashMap becomes the declared HashMap<String, String> by unchecked conversion, and
    // only strings are put into it.
    HashMap header = new HashMap();
    header.put("model", "winpos");
    header.put("channel", "acme");
    // The value returned by AppEnv.getByCode is discarded here.
    AppEnv.getByCode(GlobalConfig.cacheSize);
    Log.info("CheckLastNetVersionRepository", "isOnLineHostUrl:" + VersionUtils.isProductionEnv());
    // The swimlane header with the build tag is added only when isProductionEnv is false, so in
    // production only model and channel are sent.
    if (!VersionUtils.isProductionEnv()) {
      header.put("swimlane", VersionUtils.getBuildTag());
    }

    return header;
  }

  @Override
  public HashMap<String, String> getCommonParams() {
    return new HashMap();
  }

  @Override
  public List<Interceptor> getInterceptors() {
    ArrayList<Interceptor> interceptorList = new ArrayList<Interceptor>();
    interceptorList.add(new ConnectionCloseInterceptor());
    return interceptorList;
  }

  @Override
  public List<Interceptor> getNetworkInterceptors() {
    // Collections.emptyList is immutable, so callers cannot add network interceptors to it.
    return Collections.emptyList();
  }

  @Override
  public String getBaseUrl() {
    return VersionUtils.getPosServerUrl();
  }

  @Override
  public boolean isDebug() {
    return GlobalConfig.debugEnabled;
  }

  @Override
  public long getCurrentTimeMillis() {
    long now = System.currentTimeMillis();
    // If TimeManager throws, the warning is logged and the system time read just above is
    // returned.
    try {
      now = TimeManager.getInstance().getCurrentTime();
    }
    catch (Exception ignore) {
      Log.warn("CheckLastNetVersionRepository", "CheckLastVersionProvider getCurrentTime() occur exception.");
    }
    return now;
  }
}
