/*
 * Has one constant, MAIN, and no fields or methods.
 */
package com.sankuai.ng.common.init;

/**
 * 初始化所在的进程
 */
public enum ProcessDescription {
    MAIN
}
