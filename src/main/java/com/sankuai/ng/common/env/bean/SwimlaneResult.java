/*
 * Gson-mapped reply of the domain lookup: a numeric code plus a list of swimlane entries with id,
 * env, feature, author and hosts fields.
 */
package com.sankuai.ng.common.env.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SwimlaneResult {

    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public List<SwimlaneData> data;

    /**
     * hosts stays an untyped JsonObject, so readers must pick its keys out themselves.
     */
    public static class SwimlaneData {

        /**
         * 泳道id
         */
        @SerializedName("swimlane")
        public String swimlane;

        /**
         * hosts域名列表
         */
        @SerializedName("hosts")
        public JsonObject hosts;

        @SerializedName("feature")
        public String feature;

        @SerializedName("author")
        public String author;

        /**
         * 环境
         */
        @SerializedName("env")
        public String env;
    }

}
