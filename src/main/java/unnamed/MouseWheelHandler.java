/*
 * Abstract AWT wheel listener that turns each MouseWheelEvent into a MouseWheelInfo with its
 * rotation and modifier mask, then passes it to onMouseWheel for subclasses to handle.
 */
package unnamed;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public abstract class MouseWheelHandler implements MouseWheelListener{

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		onMouseWheel(new MouseWheelInfo(e.getWheelRotation(), e.getModifiers()));
	}
	
	public abstract void onMouseWheel(MouseWheelInfo e);

}
