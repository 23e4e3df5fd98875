/*
 * Integer ids for the on-screen keyboard keys and the message-centre list views, numbered one
 * after another from 10500 in alphabetical order of their names: 55 ids, up to 10554. The fields
 * are public static but not final, so they are not compile-time constants, and an assignment
 * anywhere changes the id that every reader sees.
 */
package unnamed;

/**
 * Ids of the keyboard and message-list views, equal to the ids in their layouts.
 */
public final class ViewIds {
    /**
     * Key ids run from 10500 to 10541, which is 42 ids, with letters and control keys mixed in
     * name order.
     */
    public static int KEY_A = 10500;
    public static int KEY_B = 10501;
    public static int KEY_BACKSPACE = 10502;
    public static int KEY_C = 10503;
    public static int KEY_CAPS = 10504;
    public static int KEY_CAPS_LOCK = 10505;
    public static int KEY_D = 10506;
    public static int KEY_DEL = 10507;
    public static int KEY_E = 10508;
    public static int KEY_F = 10509;
    public static int KEY_G = 10510;
    public static int KEY_H = 10511;
    public static int KEY_I = 10512;
    public static int KEY_J = 10513;
    public static int KEY_K = 10514;
    public static int KEY_KB_DISMISS = 10515;
    public static int KEY_L = 10516;
    public static int KEY_LINE = 10517;
    public static int KEY_M = 10518;
    public static int KEY_N = 10519;
    /**
     * The digit keys hold 10520 to 10529, so a digit's id is KEY_NUM_0 plus the digit; for
     * example, 7 gives 10527.
     */
    public static int KEY_NUM_0 = 10520;
    public static int KEY_NUM_1 = 10521;
    public static int KEY_NUM_2 = 10522;
    public static int KEY_NUM_3 = 10523;
    public static int KEY_NUM_4 = 10524;
    public static int KEY_NUM_5 = 10525;
    public static int KEY_NUM_6 = 10526;
    public static int KEY_NUM_7 = 10527;
    public static int KEY_NUM_8 = 10528;
    public static int KEY_NUM_9 = 10529;
    public static int KEY_O = 10530;
    public static int KEY_P = 10531;
    public static int KEY_Q = 10532;
    public static int KEY_R = 10533;
    public static int KEY_S = 10534;
    public static int KEY_T = 10535;
    public static int KEY_U = 10536;
    public static int KEY_V = 10537;
    public static int KEY_W = 10538;
    public static int KEY_X = 10539;
    public static int KEY_Y = 10540;
    public static int KEY_Z = 10541;
    /**
     * Message-centre ids follow straight after the keys, from 10542 to 10554.
     */
    public static int MC_LIST_ITEM_BTN_FIRST = 10542;
    public static int MC_LIST_ITEM_BTN_SECOND = 10543;
    public static int MC_LIST_ITEM_CONTAINER_BTN_BODY = 10544;
    public static int MC_LIST_ITEM_DESC = 10545;
    public static int MC_LIST_ITEM_TIME = 10546;
    public static int MC_LIST_ITEM_TITLE = 10547;
    public static int MC_MC_LIST_ITEM_ICON = 10548;
    public static int MC_MESSAGE_LIST = 10549;
    public static int MC_MESSAGE_LIST_CONTAINER = 10550;
    public static int MC_MESSAGE_LIST_EMPTY_STATE = 10551;
    public static int MC_MESSAGE_LIST_TAB = 10552;
    public static int MC_TAB_LINE = 10553;
    public static int MC_TAB_TITLE = 10554;
}
