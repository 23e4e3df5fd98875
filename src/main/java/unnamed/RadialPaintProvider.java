/*
 * Builds one RadialGradientPaint at construction from center, radius, fractions and colors, and
 * returns that same instance on every getPaint call.
 */
package unnamed;

import java.awt.Paint;
import java.awt.RadialGradientPaint;

public class RadialPaintProvider implements PaintProvider{
    private final RadialGradientPaint paint;
    public RadialPaintProvider(float cx,float cy,float radius,float[] fractions,UiColor[] colors){
        paint = new RadialGradientPaint(cx,cy,radius,fractions,colors);
    }
    @Override
    public Paint getPaint() {
       return paint;
    }
}
