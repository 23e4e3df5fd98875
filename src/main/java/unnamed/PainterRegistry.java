/*
 * Maps painter ids to factory instances, with one instance created per id in the constructor and
 * names giving each id's name.
 */
package unnamed;

public class PainterRegistry
{
	public static final String names[] = {
		"",// 0
		"CircleBorder",// 1
		"Circle",// 2
		"Gradient",// 3
		"RoundRect",// 4
		"SelectedRoundRect",// 5
		"GradientBorder",// 6
		"ShapeGroup",// 7
		"Image",// 8
		"Text",// 9
		"GradientRoundRect",// 10
		"Line",// 11
		"BottomBaseLine",// 12
		"RoundGradientBorder",// 13
	};

	/**
	 * There are sixteen slots, but only ids 1 to 13 are filled; 0, 14 and 15 stay null.
	 */
	private final PainterFactory painters[] = new PainterFactory[16];

	public PainterRegistry()
	{
		registerPainters();
	}

	public final PainterFactory getPainter(short name)
	{
		// Negative or too-large ids give null, and so do unfilled slots, so callers must check the
		// result.
		if (name < 0 || name >= painters.length)
		{
			return null;
		}
		return painters[name];
	}

	private void registerPainters()
	{
		painters[1] = new CircleBorderReader();
		painters[2] = new CircleReader();
		painters[3] = new GradientReader();
		painters[4] = new GravityReader();
		painters[5] = new RoundGravityReader();
		painters[6] = new GradientBorderReader();
		painters[7] = new GroupReader();
		painters[8] = new ImagePaintReader();
		painters[9] = new TextReader();
		painters[10] = new GradientRoundRectReader();
		painters[11] = new LineReader();
		painters[12] = new BottomBaseLineReader();
		painters[13] = new ShapeReader();
	}
}
