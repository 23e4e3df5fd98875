package unnamed;

/**
 * Maps the elapsed fraction of an animation (0 to 1) to its progress.
 */
public interface Easing {
    float getInterpolation(float input);
}
