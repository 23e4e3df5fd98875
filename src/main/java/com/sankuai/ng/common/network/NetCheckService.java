package com.sankuai.ng.common.network;

import com.sankuai.ng.retrofit2.http.GET;

import unnamed.ApiResult;
import unnamed.Call;

/**
 * Same "rmsAPI" key as log upload; raw ApiResult leaves the payload untyped.
 */
@UniqueKey(value = "rmsAPI")
public interface NetCheckService {
    @GET(value = "/api/v1/cashier/health-check")
    Call<ApiResult> checkNetAliviable();
}
