/*
 * Computes time-driven animation frames. The caller calls getTransformation once per frame with a
 * millisecond clock; the start time is fixed by start, by setStartTime, or by the first call. Each
 * call turns elapsed time into a progress in [0, 1], optionally reverses it, eases it through the
 * interpolator and passes it to applyTransformation, which subclasses override to fill the
 * TransformState. The same call advances the repeat counter, the reversed flag and the listener's
 * start, repeat and end callbacks. reset or setStartTime restores the state for reuse.
 */
package unnamed;

/**
 * 一个动画定义了视图对象的转换规则,能够作用到一个动画视图上。
 */
public abstract class BaseAnimation {
    /**
     * 为true表示动画已经结束.
     */
    boolean ended = false;

    /**
     * 为true表示动画已经开始.
     */
    boolean started = false;

    /**
     * 为{@code true}表示反向播放.
     */
    boolean reversed = false;

    /**
     * 为true表示动画初始化.
     */
    boolean initialized = false;

    /**
     * 为{@code true}表示动画运行开始前引用当前填充的值,.
     */
    boolean fillBefore = true;

    /**
     * 为true表示动画结束后仍然应用转换.
     */
    boolean fillAfter = false;

    /**
     * 控制进度规整到[0, 1]的时机.
     */
    boolean clampProgress = false;

    /**
     * 动画起始时间。
     */
    long startTime = -1;

    /**
     * 动画偏移时间.
     */
    long startOffset;

    /**
     * 动画时长.
     */
    long duration;

    /**
     * 重复次数.
     */
    int repeatCount = 0;

    /**
     * 已重复次数.
     */
    int repeatedCount = 0;

    /**
     * 重复模式, 2 表示往返播放.
     */
    int repeatMode = /* Animation.RESTART */1;

    /**
     * 插值器.
     */
    Easing interpolator;

    /**
     * 动画监听器.
     */
    AnimationListener listener;

    private float scaleFactor = 1.0f;

    private boolean paused = false;

    /**
     * Cleared when progress reaches 1 and set again when a repeat begins; getTransformation
     * returns it.
     */
    private boolean active = true;

    /**
     * Lets getTransformation return true once more on the first inactive frame, so the final state
     * still gets drawn; reset re-arms it.
     */
    private boolean endPending = true;

    ValueCache startCache = new ValueCache();
    ValueCache endCache = new ValueCache();

    TransformState transformation = new TransformState();
    TransformState lastTransformation = new TransformState();

    public BaseAnimation() {
        ensureInterpolator();
    }

    /**
     * Fields are copied by super.clone, but the caches and transformations get fresh instances so
     * the copy and the original never write into the same objects.
     */
    protected BaseAnimation copy() throws CloneNotSupportedException {
        BaseAnimation animation = (BaseAnimation) super.clone();
        animation.startCache = new ValueCache();
        animation.endCache = new ValueCache();
        // Clone should not copy any transient objects.
        animation.transformation = new TransformState();
        animation.lastTransformation = new TransformState();

        return animation;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Reset the initialization state of this animation. This method should be
     * called before the animation is reused.
     *
     * @see #initialize(int, int, int, int)
     */
    public void reset() {
        startCache.reset();
        lastTransformation.clear();
        initialized = false;
        reversed = false;
        repeatedCount = 0;
        active = true;
        endPending = true;
    }

    /**
     * 当动画被添加的视图后调用. 会重置本动画的状态
     * 对于子类, 实现时应首先调用本函数
     */
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        reset();
        initialized = true;
    }

    public void setInterpolator(Easing interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * <p>
     * 设置动画时长(毫秒), 不能为负数
     * </p>
     */
    public void setDuration(long durationMillis) {
        if (durationMillis < 0) {
            throw new IllegalArgumentException("Animation duration cannot be negative");
        }
        duration = durationMillis;
    }

    /**
     * 设置开始时间（毫秒）, 默认为-1
     * 为-1时在首次调用{@link #getTransformation(long, TransformState)}时设为当前时间
     */
    public void setStartTime(long startTimeMillis) {
        // Also clears ended, started, reversed and the repeat count, so the next frame fires
        // onAnimationStart again; initialized and the caches are left untouched.
        startTime = startTimeMillis;
        ended = false;
        started = false;
        reversed = false;
        repeatedCount = 0;
        active = true;
    }

    /**
     * 以当前时间开始动画.
     * @see {@link TimeTool#monotonicMillis()}
     */
    public void start() {
        setStartTime(TimeTool.monotonicMillis());
    }

    /**
     * 获取开始时的偏移量
     *
     * @return 开始偏移毫秒数
     *
     */
    public long getStartOffset() {
        return startOffset;
    }

    /**
     * 设置动画状态设置监听
     *
     * @param listener
     *            要回调的函数
     */
    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /**
     * 如果interpolator为null, 默认使用{@code CosineEase}
     */
    protected void ensureInterpolator() {
        if (interpolator == null) {
            interpolator = new CosineEase();
        }
    }

    /**
     * <p>
     * 根据逝去的时间（毫秒), 获得当前动画的转换后的形态， 转换值保存在t中.
     * </p>
     *
     */
    public boolean getTransformation(long currentTime, TransformState outTransformation) {
        // A start time of -1 is taken as the current time, so the first frame after construction,
        // after setStartTime(-1) or after a repeat has progress 0.
        if (startTime == -1) {
            startTime = currentTime;
        }

        final long startOffset = getStartOffset();
        final long duration = this.duration;
        float normalizedTime;
        // Example: startTime 1000, startOffset 200, duration 400 and currentTime 1400 give (1400 -
        // 1200) / 400 = 0.5; any currentTime before 1200 gives a negative value.
        if (duration != 0) {
            normalizedTime = ((float) (currentTime - (startTime + startOffset))) / (float) duration;
        } else {
            // time is a step-change with a zero duration
            normalizedTime = currentTime < startTime ? 0.0f : 1.0f;
        }

        final boolean expired = normalizedTime >= 1.0f;
        active = !expired;
        // Without clampProgress the value is clamped here, before the fill test below, so that
        // test always passes and every frame is applied; with it, times outside [0, 1] are applied
        // only where fillBefore or fillAfter allows.
        if (!clampProgress) {
            normalizedTime = Math.max(Math.min(normalizedTime, 1.0f), 0.0f);
        }

        if ((normalizedTime >= 0.0f || fillBefore) && (normalizedTime <= 1.0f || fillAfter)) {

            if (!started) {
                if (listener != null) {
                    listener.onAnimationStart(this);
                }
                started = true;
            }

            if (clampProgress) {
                normalizedTime = Math.max(Math.min(normalizedTime, 1.0f), 0.0f);
            }

            // In reverse mode a progress of 0.25 becomes 0.75, so the same easing runs backwards.
            if (reversed) {
                normalizedTime = 1.0f - normalizedTime;
            }

            float interpolatedTime = interpolator.getInterpolation(normalizedTime);

            applyTransformation(interpolatedTime, outTransformation);
        }

        if (expired) {
            // A negative repeatCount never equals repeatedCount, because the counter only grows
            // when repeatCount is positive, so such an animation repeats without end. With
            // repeatCount 2 the end callback fires on the third expiry.
            if (repeatCount == repeatedCount) {
                if (!ended) {
                    ended = true;
                    if (listener != null) {
                        listener.onAnimationEnd(this);
                    }
                }
            } else {
                if (repeatCount > 0) {
                    repeatedCount++;
                }

                if (repeatMode == /*REVERSE*/ 2) {
                    reversed = !reversed;
                }

                // Resetting to -1 makes the next call use its own time as the start of the new
                // cycle.
                startTime = -1;
                active = true;

                if (listener != null) {
                    listener.onAnimationRepeat(this);
                }
            }
        }

        if (!active && endPending) {
            endPending = false;
            return true;
        }

        return active;
    }

    /**
     * 判断动画是否已经结束
     */
    public boolean hasEnded() {
        return ended;
    }

    /**
     * 将时间插值更新当前的动画. 子类没有重写的话, 函数什么都不做
     * Subclasses should override this to define any application-specific
     * transformations.
     * <p>
     * 由{@link #getTransformation(long, TransformState)}调用
     */
    protected void applyTransformation(float interpolatedTime, TransformState t) {
        // Can be overridden
    }

    /**
     * <p>
     * 根据指定的类型，计算值.
     * </p>
     *
     * <p>
     * 类型为0时直接返回value, 为1时按size的比例计算, 为2时按parentSize的比例计算.
     * </p>
     *
     * @return 计算得到的值大小
     */
    protected float resolveSize(int usingDimension, float value, int size, int parentSize) {
        // Example: type 1 with value 0.5 and size 200 gives 100; type 2 with the same value and
        // parentSize 600 gives 300. Unknown types fall back to the absolute value.
        switch (usingDimension) {
            case 0: // 绝对值
                return value;
            case 1: // 按自身尺寸的比例
                return size * value;
            case 2: // 按父容器尺寸的比例
                return parentSize * value;
            default:
                return value;
        }
    }
}
