/*
 * Wheel rotation steps and modifier mask copied from an AWT wheel event; isShiftDown tests the
 * lowest bit of the mask.
 */
package unnamed;

public class MouseWheelInfo {
	
	private final int wheelRotation;
	
	private final int modifiers;

	public MouseWheelInfo(int wheelRotation, int modifiers) {
		this.wheelRotation = wheelRotation;
		this.modifiers = modifiers;
	}
	
	public int getWheelRotation() {
		return wheelRotation;
	}
	
	public boolean isShiftDown(){
		// bit 1 is the shift modifier
		return (modifiers & 1) != 0;
	}
}
