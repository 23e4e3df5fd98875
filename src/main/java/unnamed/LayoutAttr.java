/*
 * Applies one parsed layout attribute, chosen by a numeric type id, to a LayoutParams object, and
 * turns gravity strings into Android Gravity bit flags. setAttribute parses the string value with
 * BaseUiReader or NumberParser, depending on the field, and writes exactly one field. parseGravity
 * splits pipe-separated names and ORs together the flags that parseSingleGravity returns for each
 * name.
 */
package unnamed;

public class LayoutAttr {
    private static final LayoutParams defaultParams = new LayoutParams();
    private static final String[] attrNames = new String[]{"width","height","weight","weightAdd","gravity",
        "leftMargin","topMargin","rightMargin",
        "bottomMargin","startMargin","endMargin",
        "minWidth","minHeight","maxWidth","maxHeight"};
    /**
     * Sets the layout attribute with the given type id.
     * @return false if the type id is unknown
     */
    public static boolean setAttribute(UiBuilder ui, LayoutParams layoutParams, short type, String value){
            // Ids 1 to 5 and 7 to 16 are handled. Width and height go through parseSize, weight
            // through a plain integer parse, and the other sizes through parseLayoutSize. Any
            // other id, 6 included, returns false without touching the params.
            switch(type){
                case 1:{
                    layoutParams.width  = BaseUiReader.parseSize(ui, value);
                    break;
                }
                
                case 2:{
                    layoutParams.height = BaseUiReader.parseSize(ui, value);
                    break;
                }
                case 3:{
                    layoutParams.weight =  NumberParser.parseInt(value);
                    break;
                }
                case 4:{
                    layoutParams.weightAdd = BaseUiReader.parseLayoutSize(ui,value);
                    break;
                }
                case 5:{
                    layoutParams.gravity = parseGravity(value);
                    break;
                }
                case 7:
                    layoutParams.leftMargin = BaseUiReader.parseLayoutSize(ui,value);
                    break;
                case 8:
                    layoutParams.topMargin = BaseUiReader.parseLayoutSize(ui,value);
                    break;
                case 9:
                    layoutParams.rightMargin = BaseUiReader.parseLayoutSize(ui,value);
                    break;
                case 10:
                    layoutParams.bottomMargin = BaseUiReader.parseLayoutSize(ui,value);
                    break;
                case 11:
                    layoutParams.startMargin = BaseUiReader.parseLayoutSize(ui,value);
                    break;
                case 12:
                    layoutParams.endMargin = BaseUiReader.parseLayoutSize(ui,value);
                    break;
                case 13:
                    layoutParams.minWidth = BaseUiReader.parseLayoutSize(ui,value);
                    break;
                case 14:
                    layoutParams.minHeight = BaseUiReader.parseLayoutSize(ui,value);
                    break;
                case 15:{
                    // maxWidth keeps -1 and -2 as raw values instead of converting them as a size:
                    // "-1" stores -1, while "120" is converted by parseLayoutSize.
                    int val = NumberParser.parseInt(value);
                    if (-1 == val || -2 == val){
                        layoutParams.maxWidth = val;
                    }else{
                        layoutParams.maxWidth = BaseUiReader.parseLayoutSize(ui,value);
                    }
                    break;
                }
                case 16:
                    layoutParams.maxHeight = BaseUiReader.parseLayoutSize(ui,value);
                    break;
                default :{
                    return false;
                }
                
            }
            return true;
    }
    public static int parseGravity(String value){
        // Only a '|' after the first character counts as a separator. "top|left" becomes
        // Gravity.TOP | Gravity.LEFT, while a leading '|' sends the whole string to
        // parseSingleGravity.
        int off = value.indexOf('|');
        if (off > 0){
            // split takes a regular expression, so the pipe is escaped. An empty segment from
            // "top||left" is passed to parseSingleGravity like any other name.
            String[] gravitys = value.split("\\|");
            int ret = 0 ;
            for (int i = 0 ; i < gravitys.length ; i++){
                ret = ret | parseSingleGravity(gravitys[i]);
            }
            return ret;
        }else{
           return parseSingleGravity(value); 
        }
       
    }
    public static int parseSingleGravity(String value){
        if (value.equals("top")) return android.view.Gravity.TOP;
        if (value.equals("left")) return android.view.Gravity.LEFT;
        if (value.equals("right")) return android.view.Gravity.RIGHT;
        if (value.equals("center")) return android.view.Gravity.CENTER;
        if (value.equals("bottom")) return android.view.Gravity.BOTTOM;
        if (value.equals("center_horizontal")) return android.view.Gravity.CENTER_HORIZONTAL;
        if (value.equals("center_vertical")) return android.view.Gravity.CENTER_VERTICAL;
         // Names are matched exactly and case-sensitively. A value starting with a digit is taken
         // as a numeric flag set without logging, so "17" returns the parsed 17; anything else is
         // logged as unknown and still passed to the numeric parse.
         if (value.isEmpty() || !Character.isDigit(value.charAt(0))){
             Log.errorMessage("LayoutAttr","unknown gravity "+value);
        }
         return NumberParser.parseInt(value);
    }
}
