/*
 * Turns a hex color string, with or without a leading '#', into an int, returning 0 and logging on
 * any parse failure, null included.
 */
package unnamed;

public class ColorParser
{
	public static int parseColor(String color)
	{
		try
		{
			if (color.startsWith("#"))
			{
				color = color.substring(1);
			}
			if (color.length() < 1)
			{
				return 0;
			}
			long cv = Long.parseLong(color, 16);
			// Two to six digits get an opaque top byte, so "#336699" becomes 0xff336699; eight
			// digits keep their own top byte.
			if (color.length() <= 6 && color.length() >= 2)
			{
				cv |= 0xff << 24;
			}
			return (int) cv;
		}
		catch (Exception e)
		{
			Log.error("ColorAttr", "invalid color " + color, e);
			return 0;
		}
	}
}
