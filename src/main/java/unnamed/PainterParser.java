/*
 * Builds a background painter from a space-separated spec whose first token names the kind
 * (Circle, RoundRect or 9Patch) and whose token count picks the constructor. Colors are
 * hexadecimal tokens read by parseColor, and sizes go through BaseUiReader. A spec that matches no
 * kind returns null.
 */
package unnamed;

public class PainterParser {
    public static BackgroundDrawer parse(String value,UiBuilder ui){
       // Two spaces in a row produce an empty token and shift the count. A spec with fewer than
       // two tokens returns null.
       String[] args = value.split(" ");
       
       if (args.length >1){
           String type = args[0];
           if (type.startsWith("Circle")){
                return parseCircle(ui, args);               
           }else if (type.startsWith("RoundRect")){
               return  parseRoundRect(ui, args);
           }else if (type.startsWith("9Patch")){
               return parseNinePatch(ui, args);
           }
       }
       return null;
    }

    public static BackgroundDrawer parseCircle(UiBuilder ui, String[] args) {
        // With 3 tokens the border gets the default width ui.scaleBorder(2), 4 take the width from
        // args[3], and 5 also read an integer from args[4]. Any other count, such as 2, fills a
        // circle with args[1].
        switch (args.length) {
            case 3:
                return new CircleBorderPainter(ui.scaleBorder( 2), parseColor(args[1]),parseColor(args[2]),0);
            case 4:
                return new CircleBorderPainter(BaseUiReader.parseFloatSize(ui, args[3]), parseColor(args[1]),parseColor(args[2]),0);
            case 5:
                return new CircleBorderPainter(BaseUiReader.parseFloatSize(ui, args[3]), parseColor(args[1]),parseColor(args[2]), NumberParser.parseInt(args[4]));
            default:
                return new CirclePainter(parseColor(args[1]));
        }
    }

     public static BackgroundDrawer parseRoundRect(UiBuilder ui, String[] args) {
         // At least 4 tokens are needed: "RoundRect 8 8 FF336699" gives a filled rounded rect with
         // arcs 8 by 8. 5 tokens add a direction, 6 add a border color and width, and 7 add both.
         if (args.length > 3) {        
             final int arcWidth = BaseUiReader.parseFloatSize(ui, args[1]);
             final  int arcHeight = BaseUiReader.parseFloatSize(ui, args[2]);
             switch (args.length) {
                 case 5:
                     return new RoundRectPainter(parseColor(args[3]), arcWidth, arcHeight).setDirection((NumberParser.parseInt(args[4])));
                 case 6:
                     return new RoundRectBorderPainter(parseColor(args[3]),parseColor(args[4]), arcWidth, arcHeight,  BaseUiReader.parseFloatSize(ui, args[5]));
                 case 7:
                     return new RoundRectBorderPainter(parseColor(args[3]),parseColor(args[4]), arcWidth, arcHeight,  BaseUiReader.parseFloatSize(ui, args[5])).setDirection((NumberParser.parseInt(args[6])));
                 default:
                     return new RoundRectPainter(parseColor(args[3]), arcWidth, arcHeight);
             }
         }
         return null;
     }
    public static BackgroundDrawer parseNinePatch(UiBuilder ui, String[] args) {
        if (args.length > 3) {
            int left = NumberParser.parseInt(args[2]);
            int top = NumberParser.parseInt(args[3]);
            Bitmap img = ui.getBitmap(args[1]);
            switch (args.length) {
                // With 6 tokens, the last two constructor arguments are read from args[4] and
                // args[5]; otherwise left and top are reused for them.
                case 6:
                    return new NinePatchPainter(ui,img, left, top, NumberParser.parseInt(args[4]), NumberParser.parseInt(args[5]));
                default:
                    return new NinePatchPainter(ui,img, left, top, left, top);
            }
        }
        return null;
    }
    public static final UiColor parseColor(String value){
        // The value is parsed as a long so eight-digit ARGB values above the int range fit:
        // "80FF0000" becomes 0x80FF0000 after the cast. Non-hex text throws NumberFormatException.
        return new UiColor((int)Long.parseLong(value,16),true);
    }
}
