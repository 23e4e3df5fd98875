/*
 * Collects top, left, bottom and right padding from typed attributes and copies them onto a view
 * or a painter. reset must be called first: it supplies the UiBuilder that parseLayoutSize uses,
 * and it zeroes all four values so one instance can be reused.
 */
package unnamed;

import android.support.annotation.NonNull;

public class PaddingAttr {
    private int  top;
    private int left;
    private int right;
    private int bottom;
    private UiBuilder ui;
    public void reset(UiBuilder ui){
        this.ui = ui;
        right = bottom = top = left = 0;
    }
    /**
     * Ids 115, 114, 117 and 116 set top, left, bottom and right; any other id returns false.
     */
    public boolean setAttribute(short type,String value){
        switch(type){
            case 115: 
                top = BaseUiReader.parseLayoutSize(ui,value);
                break;
            case 114:
                left = BaseUiReader.parseLayoutSize(ui,value);
                break;
            case 117: 
                bottom = BaseUiReader.parseLayoutSize(ui,value);
                break;
            case 116:
                right = BaseUiReader.parseLayoutSize(ui,value);
                break;
            default:
                return false;
        }
        return true;
    }
    public void applyTo(@NonNull ViewObject view){
        // A view gets padding only when some side is non-zero, and the values go in the order top,
        // left, bottom, right. A painter always receives all four values, zeros included.
        if (!(left == 0 && top == 0 && bottom==0 && right == 0)){
            view.setPadding(top,left, bottom,right);
        }
    }
    public void applyTo(@NonNull BasePainter basePainter){
        basePainter.setPadTop(top);
        basePainter.setPadLeft(left);
        basePainter.setPadBottom(bottom);
        basePainter.setPadRight(right);
    }
}
