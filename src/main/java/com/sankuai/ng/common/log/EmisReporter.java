/*
 * Request and response shapes plus the POST endpoint for reporting an uploaded device log. The
 * body carries a task id, file name and URL, and the reply wraps a boolean result in ApiResponse.
 * The nested classes are marked @Keep, and the service is bound under the rmsAPI key.
 */
package com.sankuai.ng.common.log;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;

import io.reactivex.Observable;

import unnamed.ApiResponse;

final class EmisReporter {

    @Keep
    static final class EmisReportBody {
        public int taskId;
        public String fileName;
        public String url;

        public EmisReportBody() {
        }

        public EmisReportBody(int taskId, String fileName, String url) {
            this.taskId = taskId;
            this.fileName = fileName;
            this.url = url;
        }
    }


    @Keep
    static final class EmisReportResult {
        public boolean result;

        private EmisReportResult() {
        }
    }

    @UniqueKey(value = "rmsAPI")
    interface ILogUploadService {

        /**
         * 上传设备日志结果
         */
        @POST(value = "/api/v1/support/device-logs/upload")
        Observable<ApiResponse<EmisReportResult>> upload(@Body EmisReportBody body);
    }


}
