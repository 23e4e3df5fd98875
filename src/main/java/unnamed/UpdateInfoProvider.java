/*
 * Fetches the latest pre-install plan over the network and turns it into NetInfoWrap values.
 * checkLastVersion registers a service factory, looks up the API and returns a stream that unwraps
 * the response, maps it and replaces any error with a fallback value. toNetInfoBean converts a
 * single app info record, and failedNetInfo builds a wrap marked as failed.
 */
package unnamed;

import com.sankuai.win.assistant.repository.bean.AppInfo;
import com.sankuai.win.assistant.repository.bean.NetInfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;

public class UpdateInfoProvider {

    /**
     * 版本检测
     */
    public static Observable<NetInfoWrap> checkLastVersion() {
        NetworkConfig configProvider = new AppConfigProvider();
        // A factory is registered under the same key on every call, before the service is looked
        // up by that key.
        NetworkManager.registerFactory("Check_Last_Version", new ServiceContainer(configProvider));
        PreInstallPlanApi checkUpdateService = NetworkManager.getService("Check_Last_Version", PreInstallPlanApi.class);
        if (checkUpdateService != null) {
            return checkUpdateService.fetchPreInstallPlans()
                    .compose(ApiResponseTransformer.transformer())
                    .map(new LastVersionMapper())
                    .onErrorReturn(new LastVersionErrorFallback());
        } else {
            // Callers get null, not an empty stream, when no service is available.
            return null;
        }
    }

    static NetInfoBean toNetInfoBean(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        NetInfoBean netInfoBean = new NetInfoBean();
        netInfoBean.setUrl(appInfo.getUrl());
        // The name is fixed here and is not taken from the app info.
        netInfoBean.setName("ExamplePos");
        netInfoBean.setVersion(appInfo.getVersion());
        netInfoBean.setSize(String.valueOf(appInfo.getApkSize()));
        netInfoBean.setTime(FormatUtils.formatDate(appInfo.getCreatedTime()));
        netInfoBean.setDesc(appInfo.getComment());
        netInfoBean.setMd5(appInfo.getMd5());

        ArrayList<String> imageUrls = appInfo.getImageUrls();
        // Only the first image URL becomes the icon; a null or empty list gives a null icon URL.
        String iconUrl = (imageUrls == null || imageUrls.size() == 0) ? null : imageUrls.get(0);
        netInfoBean.setIconUrl(iconUrl);

        return netInfoBean;
    }

    static NetInfoWrap failedNetInfo() {
        NetInfoWrap netInfoWrap = new NetInfoWrap();
        // Marked as not local and as a failed fetch, with no version data set.
        netInfoWrap.setLocalInfo(false);
        netInfoWrap.setNetInfoFail(true);
        return netInfoWrap;
    }
}
