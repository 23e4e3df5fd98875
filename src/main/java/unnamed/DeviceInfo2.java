/*
 * Plain holder for the device model, OS, bundle id and display strings.
 */
package unnamed;

public class DeviceInfo2 {
	public String model;
	public String os;
	public String bundleId;
	public String display;
}
