/*
 * Row model with left, centre and right text, plus an optional number and description. The mode
 * marks the row as a title or an item and defaults to item.
 */
package unnamed;

public class ListItem {
    /**
     * 标题
     */
    public final static int TITLE_MODE = 1;
    /**
     * 项目
     */
    public final static int ITEM_MODE = 2;

    public String mNo;
    public String mLeftStr;
    public String mCenterStr;
    public String mRightStr;
    public String mDesc;
    public int mMode = ITEM_MODE;


    public ListItem(String leftStr, String centerStr, String rightStr) {
        this.mNo = "";
        this.mLeftStr = leftStr;
        this.mCenterStr = centerStr;
        this.mRightStr = rightStr;
        this.mDesc = "";
    }

    public ListItem(String no, String leftStr, String centerStr, String rightStr, String desc) {
        this.mNo = no;
        this.mLeftStr = leftStr;
        this.mCenterStr = centerStr;
        this.mRightStr = rightStr;
        this.mDesc = desc;
    }

    /**
     * Mode-only rows leave every text field null, whereas the text constructors set number and
     * description to empty strings.
     */
    public ListItem(int mode) {
        mMode = mode;
    }
}
