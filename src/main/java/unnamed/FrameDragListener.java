/*
 * Moves a WindowFrame with the pointer. onMousePress records the start point, and each onDragMove
 * shifts the frame by the change since the last point. Example: last (100,50), event (110,45)
 * moves the frame by (10,-5).
 */
package unnamed;

/**
 * for drag a frame
 */
public class FrameDragListener extends BaseListener implements DragListener {
	private int lastX = -1, lastY = -1;
	private final WindowFrame frame;
	public FrameDragListener(WindowFrame frame){
		this.frame = frame;
	}

	@Override
	public void onDragStart(MouseEventInfo event) {

	}

	@Override
	public void onDragMove(MouseEventInfo event) {
		// Depends on onMousePress having run first; otherwise the deltas are taken from -1.
		int x = event.getX(), y = event.getY();
		int offsetX = x - lastX;
		int offsetY = y - lastY;
		int newX = frame.getX() + offsetX;
		int newY = frame.getY() + offsetY;
		frame.setLocation(newX, newY);
		lastX = x;
		lastY = y;
	}

	@Override
	public void onMousePress(MouseEventInfo event) {
		lastX = event.getX();
		lastY = event.getY();
	}

}
