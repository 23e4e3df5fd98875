/*
 * HTTP GET declaration, bound under the swimlaneApi key, that sends the posId as the platform
 * query parameter and yields a SwimlaneResult.
 */
package com.sankuai.ng.common.env;

import com.sankuai.ng.common.env.bean.SwimlaneResult;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Query;

import unnamed.Call;

@UniqueKey(value = "swimlaneApi")
public interface ISwimlaneApiService {

    /**
     * 获取env地址
     */
    @GET(value = "/get_domain")
    Call<SwimlaneResult> getEnv(@Query("platform") String posId);

}
