/*
 * Turns text option names such as strike or underline into bit flags, combining several names
 * separated by '|' with bitwise OR.
 */
package unnamed;

public class FontStyleParser
{
	public static int parseOptions(String value)
	{
		int off = value.indexOf('|');
		// Example: "strike|underline" gives 1 | 2 = 3; a leading '|' skips the split, and the
		// whole string is read as one unknown name.
		if (off > 0)
		{
			String[] options = value.split("\\|");
			int ret = 0;
			for (int i = 0; i < options.length; i++)
				ret |= parseOption(options[i]);
			return ret;
		}
		else
			return parseOption(value);
	}

	public static int parseOption(String value)
	{
		if (value.equals("strike"))
			return 1;
		else if (value.equals("underline"))
			return 2;
		else if (value.equals("plain"))
			return 0;
		else
			Log.error("TextOptionReader", "unknown font option "+value);
		// Unknown names are logged and count as plain, 0.
		return 0;
	}
}
