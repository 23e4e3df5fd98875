/*
 * Maps the cursor names "hand", "default" and "text" to int codes, returning -1 for any other
 * value, null included.
 */
package unnamed;

public class CursorParser
{
	public static int parseCursor(String value)
	{
		if ("hand".equals(value))
		{
			return 12;
		}
		if ("default".equals(value))
		{
			return 0;
		}
		if ("text".equals(value))
		{
			return 2;
		}
		return -1;
	}

}
