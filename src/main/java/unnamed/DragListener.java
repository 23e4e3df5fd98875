/*
 * Two callbacks: one when a drag starts and one per move.
 */
package unnamed;

/**
 * 视图拖动事件监听器<br>
 */
public interface DragListener {
	void onDragStart(MouseEventInfo event);
	void onDragMove(MouseEventInfo event);
}
