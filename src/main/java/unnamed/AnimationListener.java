package unnamed;

/**
 * Told when an animation starts, repeats and ends.
 */
public interface AnimationListener {
    void onAnimationStart(BaseAnimation animation);

    void onAnimationEnd(BaseAnimation animation);

    void onAnimationRepeat(BaseAnimation animation);
}
