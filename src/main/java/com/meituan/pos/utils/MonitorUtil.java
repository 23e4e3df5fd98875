package com.meituan.pos.utils;

/**
 * 监控工具
 */
public class MonitorUtil {
}
