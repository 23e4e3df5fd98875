package com.sankuai.ng.common.network;

import com.sankuai.ng.retrofit2.http.GET;

import unnamed.ApiResponse;
import unnamed.Call;

/**
 * Same "rmsAPI" key as log upload; raw ApiResponse leaves the payload untyped.
 */
@UniqueKey(value = "rmsAPI")
public interface NetCheckService {
    @GET(value = "/api/v1/cashier/health-check")
    Call<ApiResponse> checkNetAliviable();
}
