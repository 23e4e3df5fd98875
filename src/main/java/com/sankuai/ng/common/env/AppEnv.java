/*
 * Deployment environments, each with a numeric code and a display label; getByCode maps a code
 * back to its constant by scanning every value.
 */
package com.sankuai.ng.common.env;

/**
 * 部署环境
 */
public enum AppEnv {
    PROD(1, "Prod环境"),

    STAGE(2, "Stage环境"),

    TEST(3, "Test环境"),

    BETA(4, "Beta环境"),

    DEV(5, "Dev环境"),
    ;

    /**
     * 唯一标识
     */
    int code;

    /**
     * 名称
     */
    String desc;

    AppEnv(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null for any code not in 1–5, so callers must handle a missing match.
     */
    public static AppEnv getByCode(int code) {
        AppEnv[] envs = AppEnv.values();
        for (AppEnv env : envs) {
            if (env.code == code) {
                return env;
            }
        }

        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
