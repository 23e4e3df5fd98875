/*
 * A label view backed by a ScalableSpannableLabel built with a line count and a scale flag. The
 * alignment and border-width setters cast the label to MultiLineLabel and write its fields, so
 * they rely on ScalableSpannableLabel being a MultiLineLabel. toString reports the name LineLabel.
 */
package unnamed;

/** 多行标签
 *
 *
 */
public class ScaleLineLabel extends LabelView implements ContainerNode {
    private ScalableSpannableLabel lineLabel = null;


    public ScaleLineLabel(int lines, boolean isScale, UiColor color) {
        super(new ScalableSpannableLabel(lines, isScale));
        lineLabel = (ScalableSpannableLabel) label;
        label.setForeground(color);
    }
    @Override
    public void setHorizontalAlignment(int v) {
        ((MultiLineLabel) label).hAliment = v;
    }

    @Override
    public void setVerticalAlignment(int v) {
        ((MultiLineLabel) label).vAliment = v;
    }

    @Override
    public String toString() {
        return "LineLabel{" +
                getText() +
                '}';
    }

    @Override
    public void setBorderWidth(int size) {
        ((MultiLineLabel) label).labelWidth = size;
    }

}
