/*
 * Exposes attachment state, the owning context, and the AWT container and native component.
 */
package unnamed;

import java.awt.Container;

public interface ViewHandle {
	boolean isAttached();
	CustomView getContext();
	Container getContainer();
	Object getNativeComponent();
}
