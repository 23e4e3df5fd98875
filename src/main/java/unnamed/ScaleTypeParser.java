/*
 * Maps scale-mode names to byte codes 0 to 9 by exact, case-sensitive match; an unknown or null
 * name gives 0, the same as "tiling".
 */
package unnamed;

public class ScaleTypeParser
{
	public static byte parseScaleType(String value)
	{
		if ("tiling".equals(value))
		{
			return 0;
		}
		if ("scale".equals(value))
		{
			return 1;
		}
		if ("center".equals(value))
		{
			return 2;
		}
		if ("9patch".equals(value))
		{
			return 3;
		}
		if ("centerInside".equals(value))
		{
			return 4;
		}
		if ("centerCrop".equals(value))
		{
			return 5;
		}
		if ("fitCenter".equals(value))
		{
			return 6;
		}
		if ("fitStart".equals(value))
		{
			return 7;
		}
		if ("fitEnd".equals(value))
		{
			return 8;
		}
		if ("fitXY".equals(value))
		{
			return 9;
		}
		return 0;
	}
}
