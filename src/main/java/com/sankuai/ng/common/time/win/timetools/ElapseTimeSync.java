/*
 * Estimates wall-clock time from one anchor: syncTime stores a supplied millisecond time together
 * with the current monotonic nanosecond reading from Tools, and getCurrentTime adds the monotonic
 * milliseconds elapsed since then to that stored time. Until syncTime has been called,
 * getCurrentTime falls back to System.currentTimeMillis and logs a throttled warning through
 * LogManager.
 */
package com.sankuai.ng.common.time.win.timetools;

/**
 * 最简单的定时时间纠正器，用来获取一个一般所需的校准后的时间
 * 1. 包含两个时间参数，一是校准时的系统时间，二是系统启动之后的纯时钟周期数，根据这两个相当于一个时间的锚点，该类通过该锚点估算时间
 * 2. 使用方法，首先判断是否校准，利用 {@link #isSync()}判断，然后若未校准，那么通过 {@link #syncTime(long)}传入校准时的 System.currentTimeMillis()
 * <pre>if (!timer.isSync()) {
 *              timer.syncTime(System.currentTimeMillis());
 *       }
 * </pre>
 * 3. 获取时间，通过 {@link #getCurrentTime()} 获取
 */
public class ElapseTimeSync {
    private final static String TAG = "ElapseTimeSync";
    private boolean mSynced = false;
    private long mBaseNanoTime = 0;
    private long mBaseRealTime = 0;
    private int mCountNotSync = 0;
    private static final int POWERMOD = 31; //2^5 -1
    private static final int MASK = 0x7fffffff; // INT的最大值

    public boolean isSync() {
        return mSynced;
    }

    public void syncTime(long curRealTime) {
        mBaseRealTime = curRealTime;
        mBaseNanoTime = Tools.getNanoTime();
        mSynced = true;
        LogManager.i(TAG, "sync time -- baseRealTime:"
                + mBaseRealTime + "===baseNanoTime:" + mBaseNanoTime);
    }

    public long getCurrentTime() {

        if (!this.isSync()) {
            final long systemTime = System.currentTimeMillis();

            // (count & 31) == 0 holds for counts 0, 32, 64 and so on, so the warning appears once
            // every 32 unsynced calls.
            if ((mCountNotSync & POWERMOD) == 0)  //每32次打印一次
                LogManager.w(TAG, "no available sync time, use SystemTime instead. SystemTime is: " + systemTime + "| mCountNotSync:" + mCountNotSync);

            // Masking with 0x7fffffff clears the sign bit, so incrementing past Integer.MAX_VALUE
            // wraps the counter to 0 instead of making it negative.
            mCountNotSync = (++mCountNotSync) & MASK;

            return systemTime;
        }

        long nanoTimeNew = Tools.getNanoTime();
        // Example: an anchor of 1,000,000 ms with 2,500,000,000 ns elapsed since sync gives
        // 1,000,000 + 2,500 = 1,002,500 ms.
        final long curTime = mBaseRealTime + Tools.getDiffMillsTime(nanoTimeNew, mBaseNanoTime);

        return curTime;
    }
}
