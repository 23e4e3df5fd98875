/*
 * Drives a BaseAnimation against an AWT Container on the thread that calls run, moving and
 * resizing the container as the animation's matrix changes. run first sizes the animation from the
 * view and its parent and starts it. It then loops, sampling the transformation at monotonic time
 * until the animation reports it has ended or cancel sets the flag. New bounds are the starting
 * position plus the matrix translation, with width and height multiplied by the matrix scale.
 */
package unnamed;

import java.awt.Container;

public class AnimationTask implements Runnable {
	private final BaseAnimation animation;
	private final Container view;
	/**
	 * Set by cancel and read at the top of every loop pass; once true, the loop ends after its
	 * current pass.
	 */
	private boolean cancelled;

	public AnimationTask(BaseAnimation animation, Container view) {
		this.animation = animation;
		this.view = view;
		cancelled = false;
	}

	public void cancel() {
		cancelled = true;
	}

	public void run() {
		Thread.currentThread().setName("动画线程");
		TransformState outTransformation = new TransformState();
		Matrix matrix = outTransformation.getMatrix();
		Container parent = view.getParent();
		// Without a parent there is nothing to size the animation against, so it is neither
		// initialized nor started.
		if (parent == null) return;
		animation.initialize(view.getWidth(), view.getHeight(), parent.getWidth(), parent.getHeight());
		animation.start();
		// The starting bounds are captured once, and every frame offsets from them rather than
		// from the current bounds, so translations don't pile up: x=100 with translateX=-20 gives
		// tx=80.
		float x = view.getX();
		float y = view.getY();
		float w = view.getWidth();
		float h = view.getHeight();
		Log.monitor("AnimationTask", "view bound: start [" + x + ", " + y + ", " + w + ", " + h + "]");
		int oldx = 0;
		int oldy = 0;
		float oldsX = 0;
		float oldsY = 0;
		while (!cancelled) {
			animation.getTransformation(TimeTool.monotonicMillis(), outTransformation);
			// The int cast truncates toward zero, so sub-pixel moves that round to the same int do
			// not trigger a bounds change.
			int tx = (int) (matrix.getTranslateX() + x);
			int ty = (int) (matrix.getTranslateY() + y);
			float scaleX = matrix.getScaleX();
			float scaleY = matrix.getScaleY();
			// Bounds change only when position or scale changes. The 2 ms sleep also runs only
			// then, so an unchanged frame loops again at once; the end check runs on every frame.
			if (oldx != tx || oldy != ty
					|| Float.compare(scaleX, oldsX) != 0
					|| Float.compare(scaleY, oldsY) != 0) {
				oldx = tx;
				oldy = ty;
				oldsX = scaleX;
				oldsY = scaleY;
				// The size is the original size times the scale, e.g. w=200 with scaleX=0.5 gives
				// a width of 100.
				view.setBounds(tx, ty, (int) (w * scaleX), (int) (h * scaleY));
				StreamTool.sleep(2);
			}
			if (animation.hasEnded()) {
				break;
			}
		}
	}
}
