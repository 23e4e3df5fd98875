package unnamed;

import android.support.annotation.NonNull;

public class PaddingAttr {
    private int  left;
    private int top;
    private int bottom;
    private int right;
    private UiBuilder ui;
    /**
     * Must be called before setAttribute, since parsing needs the ui. Clears all four values.
     */
    public void reset(UiBuilder ui){
        this.ui = ui;
        right = bottom = top = left = 0;
    }
    /**
     * Ids 115, 114, 117 and 116 set left, top, right and bottom; any other id returns false.
     */
    public boolean setAttribute(short type,String value){
        switch(type){
            case 115: 
                left = BaseUiReader.parseLayoutSize(ui,value);
                break;
            case 114:
                top = BaseUiReader.parseLayoutSize(ui,value);
                break;
            case 117: 
                right = BaseUiReader.parseLayoutSize(ui,value);
                break;
            case 116:
                bottom = BaseUiReader.parseLayoutSize(ui,value);
                break;
            default:
                return false;
        }
        return true;
    }
    public void applyTo(@NonNull ViewObject view){
        // If all four are zero, setPadding is not called and the view keeps its existing padding.
        if (!(left == 0 && top == 0 && bottom==0 && right == 0)){
            view.setPadding(left,top, right,bottom);
        }
    }
    /**
     * Always sets all four values, including zeros.
     */
    public void applyTo(@NonNull BasePainter basePainter){
        basePainter.setPadTop(left);
        basePainter.setPadLeft(top);
        basePainter.setPadBottom(right);
        basePainter.setPadRight(bottom);
    }
}
