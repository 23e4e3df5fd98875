/*
 * Press, release, click, enter and exit callbacks, each given a MouseEventInfo.
 */
package unnamed;

/**
 * 视图Mouse事件监听器<br>
 */
public interface ViewMouseListener {
	void onMouseRelease(MouseEventInfo event);

	void onMousePress(MouseEventInfo event);

	void onClick(MouseEventInfo event);

	void onMouseEnter(MouseEventInfo event);

	void onMouseExit(MouseEventInfo event);
}
