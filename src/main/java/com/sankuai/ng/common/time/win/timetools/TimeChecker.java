/*
 * Limits how often a check may pass: the times of the last maxCount accepted checks are kept in a
 * RecycleArray, and a new check is refused when the oldest of them is no more than the period old.
 * Accepted check times are recorded and refused ones are not, so refusals do not push the window
 * forward.
 */
package com.sankuai.ng.common.time.win.timetools;

/**
 * 若启用校准，则需要自行控制时间 {@link #PERIOD}内的校准次数，内部含有计数器， 用来保证内部syncTime方法调用频率。
 */
public class TimeChecker {
    public static final long PERIOD = 1000 * 60 * 2; // 2分钟
    public static final int PERIOD_MAX_COUNT = 3; // 2分钟内，最大次数
    private RecycleArray<Long> mRecycleTimeArray = null;
    private long mTimePeroid;
    private int mMaxCheckCount;

    public TimeChecker()
    {
        // Defaults allow 3 checks per 2 minutes.
        initTimeChecker(PERIOD, PERIOD_MAX_COUNT);
    }

    public TimeChecker(long period, int peroidMaxCount)
    {
        initTimeChecker(period, peroidMaxCount);
    }

    private void initTimeChecker(long period, int peroidMaxCount) {
        mRecycleTimeArray = new RecycleArray<>(peroidMaxCount);
        mTimePeroid = period;
        mMaxCheckCount = peroidMaxCount;
    }

    public boolean isTooFrequently(long checktime) {
        boolean tooFrequently = false;
        // No check is refused until maxCount times are stored.
        if (mRecycleTimeArray == null || mRecycleTimeArray.isEmpty() || !mRecycleTimeArray.isFull())
            tooFrequently = false;
        else {
            // getDiffMillsTime treats both values as nanoseconds, so checktime must be a
            // nanosecond reading while the period is in milliseconds. Example with the defaults:
            // checks at 0 s, 30 s and 60 s fill the buffer, and a check at 100 s sees 100,000 ms
            // <= 120,000 and is refused.
            long time = Tools.getDiffMillsTime(checktime, mRecycleTimeArray.getHeader());
            tooFrequently = time <= mTimePeroid;
        }

        if (!tooFrequently)
            mRecycleTimeArray.addLast(checktime);

        return tooFrequently;
    }

    public long getPeroid() {
        return mTimePeroid;
    }

    public long getMaxCount() {
        return mMaxCheckCount;
    }
}
