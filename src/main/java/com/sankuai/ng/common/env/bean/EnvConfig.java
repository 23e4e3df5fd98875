package com.sankuai.ng.common.env.bean;

import com.sankuai.ng.common.env.AppEnv;

import java.util.List;

/**
 * The environment the program talks to and the base URL of each service key in it.
 */
public class EnvConfig {
    public String feature;
    public AppEnv appEnv;
    public List<Config> configList;

    public static class Config {
        public String swimlane;
        public String uniqueKey;
        public String url;
    }
}
