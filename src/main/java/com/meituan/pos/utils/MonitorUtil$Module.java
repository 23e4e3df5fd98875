/*
 * Lists the monitored modules, each with a numeric id starting at 101 and a display name, and maps
 * an id back to its module.
 */
package com.meituan.pos.utils;

/**
 * 各个模块在监控日志服务中的信息
 */
public enum MonitorUtil$Module {
        //模块信息 从100开始
        CONFIG(101,"配置更新"),
        TABLE(102,"桌台"),
        SETTING(103,"设置"),
        SHOPPINGCART(104,"购物车"),
        PRINT(105,"打印"),
        LOGIN(106, "登录")
        ;


        private int id;
        private String name;

        MonitorUtil$Module(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Scans all constants in declaration order; an id such as 105 returns PRINT, while an
         * unknown id such as 100 returns null, so callers must check.
         */
        public static MonitorUtil$Module getModuleId(int id){
            for (MonitorUtil$Module moduleId : values()) {
                if (moduleId.getId() == id) {
                    return moduleId;
                }
            }
            return null;
        }
    }
