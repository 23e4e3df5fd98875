// Stands in for the maker's linkage-upgrade client: asks the HTTP stand-in (the rmsAPI base URL) for the app QR code URLs.
package com.sankuai.ng.business.common.linkageupgrade;

import com.google.gson.Gson;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.sjst.rms.ls.login.to.AppQRCodeUrl;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.EnvManager;

public class LinkageUpgradeManager {
    private static final LinkageUpgradeManager INSTANCE = new LinkageUpgradeManager();
    private final OkHttpClient client = new OkHttpClient();

    public static LinkageUpgradeManager getInstance() {
        return INSTANCE;
    }

    public Observable<AppQRCodeUrl> getQrCodeUrl() {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(baseUrl() + "/api/v1/linkage/qrcode").build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return new Gson().fromJson(response.body().string(), AppQRCodeUrl.class);
            }
        });
    }

    private static String baseUrl() {
        for (EnvConfig.Config config : EnvManager.getInstance().getEnvConfig().configList) {
            if ("rmsAPI".equals(config.uniqueKey)) {
                return config.url;
            }
        }
        throw new IllegalStateException("no rmsAPI url");
    }
}
