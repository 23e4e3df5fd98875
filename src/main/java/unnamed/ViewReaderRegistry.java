/*
 * Maps element type codes to readers. typeNames gives each code's element name, and the readers
 * array holds one reader instance per code, both indexed by the same number. ViewReaderImpl
 * resolves every element through getReader, so the same instance serves every element of its type
 * for the life of the registry.
 */
package unnamed;

public class ViewReaderRegistry {
    /**
     * The position is the element type code, starting at 1 since index 0 is empty. For example, 14
     * "PageView", 16 "GridView" and 20 "RecycleView" are the types AutoPageViewReader chooses
     * between.
     */
    public final static String[] typeNames = new String[]{
            "",
            "FrameLayout",//布局管理
            "LineLayout",//横向
            "VerticalLineLayout",//纵向
            "Label",//文本
            "ImageButton",//图形按钮
            "ColorButton",//颜色按钮
            "CheckBox",//多选框
            "Radio",//单选框
            "SplitLine",//分割线
            "TextField",//单行文本框
            "PasswordField",//密码框
            "TextArea",//多行文本框
            "ComboBox",//下拉框
            "PageView",//大量组件生成的分页列表
            "LineView",//大量组件生成的List列表
            "GridView",//大量组件生成的宫格视图
            "AutoPageView",
            "ImportView",
            "ImportOutView",
            "RecycleView",
            "ValidateInput",
            "PaintImageButton",
            "NightPatchImageButton",//不同大小的矩形拉伸边角小于图片的内缩剪切不变,方便做圆角背景
            "view",//泛型
            "PageViewButton",
            "VerticalPageViewButton",
            "ScrollPane",//带彼边框颜色和滚动条的滚动视图
            "PageLineView",//分页横版列表
    };

    private final ElementReader2[] readers;

    public ViewReaderRegistry() {
        readers = new ElementReader2[64];
        registerReaders();
    }

    /**
     * Codes that are negative or 64 and above give null instead of an exception. So do codes with
     * no reader assigned, such as 0, 24 and 29 to 63.
     */
    public final ElementReader2 getReader(short name) {
        if (name < 0 || name >= readers.length) {
            return null;
        }
        return readers[name];
    }

    // 下标与 typeNames 对应
    private void registerReaders() {
        // Some types share one class set by a flag, as 2 and 3, 10 and 11, and 25 and 26 do.
        readers[1] = new LayoutManagerReader();
        readers[2] = new SimpleLinearReader(false);
        readers[3] = new SimpleLinearReader(true);
        readers[4] = new TextViewReader();
        readers[5] = new ImageReader();
        readers[6] = new ButtonReader();
        readers[7] = new CheckBoxReader();
        readers[8] = new RadioButtonReader();
        readers[9] = new ColorPairReader();
        readers[10] = new TextFieldReader(false);
        readers[11] = new TextFieldReader(true);
        readers[12] = new TextAreaReader();
        readers[13] = new ComboBoxReader();
        readers[14] = new PageViewReader();
        readers[15] = new LineViewReader();
        readers[16] = new GridViewReader();
        readers[17] = new AutoPageViewReader();
        readers[18] = new ImportViewReader();
        readers[19] = new ImportOutViewReader();
        readers[20] = new RecycleViewReader();
        readers[21] = new ValidateInputReader();
        readers[22] = new ShadowReader();
        readers[23] = new BorderColorReader();
        readers[25] = new PagingReader(false);
        readers[26] = new PagingReader(true);
        readers[27] = new HeadBodyReader();
        readers[28] = new PageLineViewReader();
    }
}
