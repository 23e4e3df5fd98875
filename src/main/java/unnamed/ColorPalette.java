/*
 * Holds colour and size constants shared across the UI as public static final fields, all created
 * once when the class is first initialised. Most UiColor fields are built from a signed int and
 * the flag true, while the group at the bottom is built from hex literals. Many suffixed fields
 * repeat another field's int, but each field calls new, so each is its own object and a == check
 * between two of them is false. Changing one copy leaves its repeats as they were, so a colour
 * change may need every field that shares the value.
 */
package unnamed;

public final class ColorPalette
{
    /**
     * Same int as PROGRESS_COLOR, SELECTED_TEXT and MC_TAB_TITLE_FOCUS at the bottom, because
     * 0xFF00A7F5 read as a signed int is -16734219.
     */
    public static final UiColor COLOR_FF00A7F5 = new UiColor(-16734219, true);
    public static final UiColor COLOR_FF0000FF = new UiColor(-16776961, true);
    /**
     * COLOR_FF3A74C2_2 below holds this same int as a separate object.
     */
    public static final UiColor COLOR_FF3A74C2 = new UiColor(-12946238, true);
    public static final UiColor COLOR_FFE5AA00 = new UiColor(-1725952, true);
    /**
     * The int -4473925 recurs in six suffixed fields, _2 through _7.
     */
    public static final UiColor COLOR_FFBBBBBB = new UiColor(-4473925, true);
    /**
     * Repeated by COLOR_FFEEEEEE_2 and COLOR_FFEEEEEE_3.
     */
    public static final UiColor COLOR_FFEEEEEE = new UiColor(-1118482, true);
    public static final UiColor COLOR_FF127F79 = new UiColor(-15564935, true);
    public static final UiColor COLOR_FF178B84 = new UiColor(-15234172, true);
    public static final UiColor COLOR_FF1CA89F = new UiColor(-14899041, true);
    public static final UiColor COLOR_FF2B69B1 = new UiColor(-13932111, true);
    public static final UiColor COLOR_FF3A74C2_2 = new UiColor(-12946238, true);
    public static final UiColor COLOR_FF4085D8 = new UiColor(-12548648, true);
    public static final UiColor COLOR_FFA32526 = new UiColor(-6085338, true);
    public static final UiColor COLOR_FFC33B3D = new UiColor(-3982531, true);
    public static final UiColor COLOR_FFDC4440 = new UiColor(-2341824, true);
    public static final UiColor COLOR_17684733 = new UiColor(392709939, true);
    public static final UiColor COLOR_017B6C5E = new UiColor(24865886, true);
    public static final UiColor COLOR_FF00FF00 = new UiColor(-16711936, true);
    public static final UiColor COLOR_FF006E7A = new UiColor(-16748934, true);
    public static final UiColor COLOR_FFF1F2F3 = new UiColor(-920845, true);
    public static final UiColor COLOR_FFBBBBBB_2 = new UiColor(-4473925, true);
    /**
     * Repeated by COLOR_FFDDDDDD_2.
     */
    public static final UiColor COLOR_FFDDDDDD = new UiColor(-2236963, true);
    public static final UiColor COLOR_1A006E7A = new UiColor(436235898, true);
    public static final UiColor COLOR_33FFFFFF = new UiColor(872415231, true);
    public static final UiColor COLOR_B2FFFFFF = new UiColor(-1291845633, true);
    public static final UiColor COLOR_CCFFFFFF = new UiColor(-855638017, true);
    public static final UiColor COLOR_10000000 = new UiColor(268435456, true);
    public static final UiColor COLOR_FFFF0000 = new UiColor(-65536, true);
    public static final UiColor COLOR_4DF76700 = new UiColor(1308059392, true);
    /**
     * The int 0 here is repeated by COLOR_00000000_2.
     */
    public static final UiColor COLOR_00000000 = new UiColor(0, true);
    /**
     * Repeated by COLOR_1AFFBD00_2.
     */
    public static final UiColor COLOR_1AFFBD00 = new UiColor(452967680, true);
    /**
     * Repeated by COLOR_7FFFBD00_2.
     */
    public static final UiColor COLOR_7FFFBD00 = new UiColor(2147466496, true);
    /**
     * The int -14539981 recurs in the _2, _3 and _4 fields.
     */
    public static final UiColor COLOR_FF222333 = new UiColor(-14539981, true);
    public static final UiColor COLOR_FFBBBBBB_3 = new UiColor(-4473925, true);
    public static final UiColor COLOR_00000000_2 = new UiColor(0, true);
    public static final UiColor COLOR_FF10C904 = new UiColor(-15677180, true);
    /**
     * -1 has every bit set; the _2 and _3 fields repeat it, and so does TAB_SELECTED through its
     * literal 0xFFFFFFFF.
     */
    public static final UiColor COLOR_FFFFFFFF = new UiColor(-1, true);
    /**
     * Repeated by COLOR_FF999999_2 and COLOR_FF999999_3.
     */
    public static final UiColor COLOR_FF999999 = new UiColor(-6710887, true);
    public static final UiColor COLOR_B23A74C2 = new UiColor(-1304791870, true);
    public static final UiColor COLOR_FF8D8D98 = new UiColor(-7500392, true);
    /**
     * Integer.MAX_VALUE is the largest int; COLOR_7FFFFFFF_2 repeats it.
     */
    public static final UiColor COLOR_7FFFFFFF = new UiColor(Integer.MAX_VALUE, true);
    public static final UiColor COLOR_FFFFFFFF_2 = new UiColor(-1, true);
    public static final UiColor COLOR_FF999999_2 = new UiColor(-6710887, true);
    /**
     * The int -3789523 recurs in the _2, _3 and _4 fields.
     */
    public static final UiColor COLOR_FFC62D2D = new UiColor(-3789523, true);
    public static final UiColor COLOR_B2C62D2D = new UiColor(-1295635155, true);
    public static final UiColor COLOR_FFFF9800 = new UiColor(-26624, true);
    public static final UiColor COLOR_FFC62D2D_2 = new UiColor(-3789523, true);
    public static final UiColor COLOR_FFBBBBBB_4 = new UiColor(-4473925, true);
    /**
     * Repeated by the _2 and _3 fields; COLOR_FFE3E3E4 further down holds an int one above this
     * one, so it is a different colour, not a repeat.
     */
    public static final UiColor COLOR_FFE3E3E3 = new UiColor(-1842205, true);
    /**
     * Repeated by COLOR_7FE3E3E3_2.
     */
    public static final UiColor COLOR_7FE3E3E3 = new UiColor(2145641443, true);
    public static final UiColor COLOR_FFC62D2D_3 = new UiColor(-3789523, true);
    public static final UiColor COLOR_798D8D98 = new UiColor(2039319960, true);
    public static final UiColor COLOR_7F999999 = new UiColor(2140772761, true);
    public static final UiColor COLOR_7FC62D2D = new UiColor(2143694125, true);
    public static final UiColor COLOR_7FBBBBBB = new UiColor(2143009723, true);
    /**
     * Repeated by COLOR_7FFE8C00_2.
     */
    public static final UiColor COLOR_7FFE8C00 = new UiColor(2147388416, true);
    /**
     * Repeated by COLOR_7F222333_2.
     */
    public static final UiColor COLOR_7F222333 = new UiColor(2132943667, true);
    public static final UiColor COLOR_7FFFBD00_2 = new UiColor(2147466496, true);
    /**
     * The int -17152 recurs in the _2 and _3 fields.
     */
    public static final UiColor COLOR_FFFFBD00 = new UiColor(-17152, true);
    public static final UiColor COLOR_FFFFD000 = new UiColor(-12288, true);
    public static final UiColor COLOR_FFBBBBBB_5 = new UiColor(-4473925, true);
    /**
     * Repeated by COLOR_FFFE8C00_2.
     */
    public static final UiColor COLOR_FFFE8C00 = new UiColor(-95232, true);
    public static final UiColor COLOR_B2006E7A = new UiColor(-1308594566, true);
    public static final UiColor COLOR_FFE3E3E4 = new UiColor(-1842204, true);
    public static final UiColor COLOR_FF999999_3 = new UiColor(-6710887, true);
    public static final UiColor COLOR_FFC62D2D_4 = new UiColor(-3789523, true);
    public static final UiColor COLOR_FFEEEEEE_2 = new UiColor(-1118482, true);
    public static final UiColor COLOR_FFE3E3E3_2 = new UiColor(-1842205, true);
    public static final UiColor COLOR_FFBBBBBB_6 = new UiColor(-4473925, true);
    public static final UiColor COLOR_7FEEEEEE = new UiColor(2146365166, true);
    public static final UiColor COLOR_7FFE8C00_2 = new UiColor(2147388416, true);
    public static final UiColor COLOR_7FFFFFFF_2 = new UiColor(Integer.MAX_VALUE, true);
    public static final UiColor COLOR_7FE3E3E3_2 = new UiColor(2145641443, true);
    public static final UiColor COLOR_7F555666 = new UiColor(2136299110, true);
    public static final UiColor COLOR_7F222333_2 = new UiColor(2132943667, true);
    public static final UiColor COLOR_FFBBBBBB_7 = new UiColor(-4473925, true);
    public static final UiColor COLOR_FFFE8C00_2 = new UiColor(-95232, true);
    public static final UiColor COLOR_FFFFFFFF_3 = new UiColor(-1, true);
    public static final UiColor COLOR_FF101010 = new UiColor(-15724528, true);
    public static final UiColor COLOR_FFEEEEEE_3 = new UiColor(-1118482, true);
    public static final UiColor COLOR_FFE3E3E3_3 = new UiColor(-1842205, true);
    public static final UiColor COLOR_FFDDDDDD_2 = new UiColor(-2236963, true);
    /**
     * Repeated by the _2 and _3 fields, and NORMAL_TEXT at the bottom holds the same int written
     * as 0xFF555666.
     */
    public static final UiColor COLOR_FF555666 = new UiColor(-11184538, true);
    public static final UiColor COLOR_FF222333_2 = new UiColor(-14539981, true);
    public static final UiColor COLOR_FFB351CE = new UiColor(-5025330, true);
    public static final UiColor COLOR_FFED2A2A = new UiColor(-1234390, true);
    public static final UiColor COLOR_FF222333_3 = new UiColor(-14539981, true);
    public static final UiColor COLOR_E5333333 = new UiColor(-449629389, true);
    public static final UiColor COLOR_1AFFBD00_2 = new UiColor(452967680, true);
    public static final UiColor COLOR_FFF3F3F3 = new UiColor(-789517, true);
    public static final UiColor COLOR_FF3CC082 = new UiColor(-12795774, true);
    public static final UiColor COLOR_FFD3D6E4 = new UiColor(-2894108, true);
    public static final UiColor COLOR_FF555666_2 = new UiColor(-11184538, true);
    public static final UiColor COLOR_FF06C1AE = new UiColor(-16334418, true);
    public static final UiColor COLOR_FF555666_3 = new UiColor(-11184538, true);
    public static final UiColor COLOR_FFFFBD00_2 = new UiColor(-17152, true);
    public static final UiColor COLOR_FF222333_4 = new UiColor(-14539981, true);
    public static final UiColor COLOR_FFFFBD00_3 = new UiColor(-17152, true);

    // the assistant page's progress button and the loading overlay's mask
    public static final int borderWidth = 1;
    /**
     * These three sizes are constant ints set from literals, so Java copies their values into the
     * classes that use them; changing one needs those classes recompiled. arcWidth and arcHeight
     * both hold 8.
     */
    public static final int arcWidth = 8;
    public static final int arcHeight = 8;
    // the unfilled part of the progress button, dark enough for the button's white text
    public static final UiColor defaultProgress = new UiColor(0xFF6E7B88, true);
    public static final UiColor LOADING_MASK = new UiColor(0x33000000, true);
    /**
     * Same int as COLOR_FF00A7F5 and SELECTED_TEXT, but a separate object.
     */
    public static final UiColor PROGRESS_COLOR = new UiColor(0xFF00A7F5, true);

    // the pager's page numbers and the title bar's tabs
    public static final UiColor SELECTED_TEXT = new UiColor(0xFF00A7F5, true);
    /**
     * Same int as COLOR_FF555666, written in hex instead of decimal.
     */
    public static final UiColor NORMAL_TEXT = new UiColor(0xFF555666, true);
    public static final UiColor TAB_SELECTED = new UiColor(0xFFFFFFFF, true);
    public static final UiColor TAB_UNSELECTED = new UiColor(0xFF8C95A1, true);
    public static final UiColor MC_TAB_TITLE = new UiColor(-10066330, true);
    /**
     * Same int as COLOR_FF00A7F5 and PROGRESS_COLOR, written in decimal.
     */
    public static final UiColor MC_TAB_TITLE_FOCUS = new UiColor(-16734219, true);
}
