/*
 * Holds font size, style bits and line spacing read from attributes and turns them into a font
 * through the builder. init must precede createFont, because it stores the builder and resets the
 * defaults of 14, plain and 1.
 */
package unnamed;

public class FontStyle
{
	private UiBuilder ui;
	private int fontSize;
	private int gravity;
	private int lineSpacing = 1;

	public UiBuilder getUi()
	{
		return ui;
	}

	public void init(UiBuilder ui)
	{
		this.ui = ui;
		this.fontSize = 14;
		this.gravity = 0;
		this.lineSpacing = 1;
	}

	public FontWrapper createFont()
	{
		return ui.createFont(gravity, ui.scaleFontClamped(fontSize, lineSpacing));
	}

	public boolean readAttr(short type, String value)
	{
		switch (type)
		{
			case 26:
				fontSize = NumberParser.parseInt(value);
				break;
			case 27:
				gravity = parseGravity(value);
				break;
			case 145:
				lineSpacing = NumberParser.parseInt(value);
				break;
			default:
				return false;
		}
		return true;
	}

	public static int parseGravity(String value)
	{
		// Splitting only happens when '|' comes after the first character: "bold|italic" gives 1|2
		// = 3, while "|bold" goes whole to parseFontStyle and yields 0. A null value throws here.
		int off = value.indexOf('|');
		if (off > 0)
		{
			String gravitys[] = value.split("\\|");
			int ret = 0;
			for (int i = 0; i < gravitys.length; i++)
			{
				ret |= parseFontStyle(gravitys[i]);
			}
			return ret;
		}
		return parseFontStyle(value);
	}

	public static int parseFontStyle(String value)
	{
		if (value.equals("italic"))
		{
			return 2;
		}
		if (value.equals("bold"))
		{
			return 1;
		}
		if (value.equals("plain"))
		{
			return 0;
		}
		Log.error("FontReader", "unknown font style " + value);
		return 0;
	}
}
