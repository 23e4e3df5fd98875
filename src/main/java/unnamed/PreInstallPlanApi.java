/*
 * Retrofit-style API with one GET request that queries pre-install plans and returns an Observable
 * of a wrapped DataInfo.
 */
package unnamed;

import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.win.assistant.repository.bean.DataInfo;

import io.reactivex.Observable;

interface PreInstallPlanApi {
    @GET("/api/v1/support/pre-install-plans/2/query")
    Observable<ApiResponse<DataInfo>> fetchPreInstallPlans();
}
