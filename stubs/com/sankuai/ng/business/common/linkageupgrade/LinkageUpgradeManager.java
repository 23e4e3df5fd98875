// Stands in for the maker's linkage-upgrade client: asks the HTTP stand-in (the rmsAPI base URL) for the app QR code URLs.
package com.sankuai.ng.business.common.linkageupgrade;

import com.google.gson.Gson;
import com.sankuai.sjst.rms.ls.login.to.AppQRCodeUrl;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.RmsApiConfig;

public class LinkageUpgradeManager {
    private static final LinkageUpgradeManager INSTANCE = new LinkageUpgradeManager();
    private final OkHttpClient client = new OkHttpClient();

    public static LinkageUpgradeManager getInstance() {
        return INSTANCE;
    }

    public Observable<AppQRCodeUrl> getQrCodeUrl() {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(new RmsApiConfig("rmsAPI").getBaseUrl() + "/api/v1/linkage/qrcode").build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return new Gson().fromJson(response.body().string(), AppQRCodeUrl.class);
            }
        });
    }
}
