package com.sankuai.win.network;

import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.win.network.bean.CommentReq;
import com.sankuai.win.network.bean.LabelResponseBean;

import io.reactivex.Observable;

import unnamed.ApiResponse;

@UniqueKey("rmsAPI")
public interface LabelService {

    /**
     * Posts the request as the body; the result arrives wrapped in ApiResponse through an
     * Observable.
     */
    @POST("/api/v1/configs/poi/comments/add")
    Observable<ApiResponse<LabelResponseBean>> saveComment(@Body CommentReq commentReq);

}
