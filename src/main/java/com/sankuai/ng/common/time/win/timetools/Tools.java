/*
 * Wraps System.nanoTime as a monotonic counter and converts the difference between two readings to
 * whole milliseconds.
 */
package com.sankuai.ng.common.time.win.timetools;

/** 1. 记录系统启动后的时钟周期数，产生一个计数node
 *  2. 产生一个时间钟表
 */
public class Tools {
    private static final long NANO_MILLS_RATIO = 1000000; // 纳秒时间 与 毫秒时间的比率

    public static long getNanoTime() {
        return System.nanoTime();
    }

    public static long getDiffMillsTime(long nanoTimeNew, long nanoTimeOld) {
        // Integer division truncates toward zero, so 1,999,999 ns gives 1 ms, and a negative
        // difference gives a negative result.
        long diffTimeMills = (nanoTimeNew - nanoTimeOld) / NANO_MILLS_RATIO;
        return diffTimeMills;
    }
}
