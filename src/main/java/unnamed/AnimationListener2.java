/*
 * Logs the start and end of the message view's animation; repeats are ignored.
 */
package unnamed;

/**
 * Logs the slide-in of the message view.
 */
public class AnimationListener2 implements AnimationListener {
    @Override
    public void onAnimationStart(BaseAnimation animation) {
        Log.debug("MessageView", "animation start");
    }

    @Override
    public void onAnimationEnd(BaseAnimation animation) {
        Log.debug("MessageView", "animation end");
    }

    @Override
    public void onAnimationRepeat(BaseAnimation animation) {
    }
}
