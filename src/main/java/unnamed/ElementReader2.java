/*
 * Defines the one-method contract every element reader fulfils, plus the shared table of attribute
 * names. A ViewReader looks up an implementation by element type and calls createView with itself,
 * the element and the per-build ReaderArg. The implementation may call back into the ViewReader to
 * build child elements or parse values. The attribute table turns a short attribute type code into
 * its name: a code is the position of its name in the array.
 */
package unnamed;

public interface ElementReader2 {

    /**
     * Positions are the codes the readers switch on, such as 28 "text" and 109 "iconUncheck" in
     * CheckBoxReader, 72 "import" and 78 "controller" in ImportViewReader, and 93
     * "mouseScrollPage" in the page readers. Inserting or removing an entry shifts every later
     * code, so new names go at the end. Index 0 is an empty placeholder so that real codes start
     * at 1. As an interface field the reference is implicitly public static final, but the array
     * contents stay writable.
     */
    String[] attributeNames = new String[]{
            "",
            "width",
            "height",
            "weight",//权重视图显示在同一行（列）占比
            "weightAdd",
            "gravity",//整行(整列)的控件的显示对其方式
            "platform",//只适用于某个平台的UI

            "leftMargin",
            "topMargin",
            "rightMargin",
            "bottomMargin",
            "startMargin",
            "endMargin",

            "minWidth",
            "minHeight",
            "maxWidth",
            "maxHeight",

            "id",
            "name",//控件的命名,也是控件功能逻辑的关键名
            "clickListener",
            "mouseMoveListener",
            "mouseClickListener",
            "keyListener",
            "focusListener",
            "editListener",
            "cursor",
            "fontSize",

            "fontStyle",
            "text",
            "foreground",
            "defaultTextColor",
            "background",

            "vAligment",
            "hAligment",
            "hint",
            "lines",
            "vertical",

            "emptyBack",
            "inputType",
            "iconSize",
            "testData",
            "penWidth",
            "blankWidth",//列宽,(表格)
            "img",//图片连接
            "img_mode",//图片的补零方式及填充颜色

            "normal",//图形,非默认(background填充颜色),正常状态(选框未选定时的勾选矩形)
            "disable",//不可用状态(已经使用的单选按钮,已经选定的选框)
            "pressed",//鼠标按下时
            "hoverd",//鼠标停留
            "disablePressed",
            "disableHoverd",
            "checked",
            "enable",
            "text_normal",
            "text_disable",
            "text_pressed",
            "text_hoverd",
            "border_normal",
            "border_disable",
            "border_pressed",
            "border_hover",
            "borderSize",

            "borderColor",
            "xMargin",
            "yMargin",
            "itemWidth",
            "itemHeight",
            "itemWidthConst",
            "itemHeightConst",
            "maxLength",
            "viewCenter",
            "painter",

            "import",//文件名
            "importLayoutParams",//如果有则导入LayoutParams
            "importLayoutId",//如果导入的文件中有N个视图实例,可以定义一个id
            "recycleView",//用(会复用循环内的所有视图，效果较高)表格
            "flowLayout",//流式布局
            "itemWrapContentHeight",//列表组件单项高度自适应
            "controller",

            "enableInputMethod",
            "rightFirst",
            "rectLeft",
            "rectTop",
            "rectRight",
            "rectBottom",
            "paintWidth",
            "paintHeight",
            "paintGravity",
            "paintLeftMargin",
            "paintTopMargin",
            "paintRightMargin",
            "paintBottomMargin",
            "visibility",
            "mouseScrollPage",
            "normalPainter",
            "focusPainter",
            "memo",
            "selectGroup",
            "selectChangeListener",
            "refId",
            "textBind",
            "backGroundImgBind",
            "hideBind",
            "viewHide",
            "clearText",
            "filter",//过滤数据来源
            "factory",//动态扩展视图定义,
            "factorySize",
            "clearImage",
            "iconUncheck",//选框未选 的图片(需要绝对大小)
            "iconChecked",//选框选定 的图片(需要绝对大小)
            "iconDisable",//选框禁用 的图片(需要绝对大小)
            "iconWidth",
            "iconHeight",
            "leftPad",//左边填充
            "topPad",//顶部填充
            "rightPad",//右边填充
            "bottomPad",//底部填充
            "centerColor",//中间颜色
            "arcWidth",//弧宽
            "arcHeight",//弧高
            "arcDirection",//上左东右
            "triangleDirection",//上左东右
            "triangleSize",
            "triangleColor",
            "shadowSize",
            "shadowColor",
            "shadowEndColor",
            "scrollBarSize",//滚动条宽高
            "verticalScrollBarPolicy",//垂直滚动条滚动策略
            "horizontalScrollBarPolicy",//水平滚动条滚动策略
            "iconTextGap",//图标和文字的间隔
            "alpha",//透明度
            "showNotFullItem",//是否列表项全显示, 不全显示的项不显示?
            "x1",
            "y1",
            "x2",
            "y2",
            "spannableLabel",//是否在文本里面显示 span形式,类似html效果
            "autoScale",//图片达到最大边界的时候,按显示比例问题
            "strLengthByte",//字符串长度限制
            "eventLabel",//用来解析处理标签和事件的规则
            "textOption",//文本属性：单行属性
            "pressHalfAlpha",//按下 半透明
            "useImageAlpha",//是否启动图片透明属性
            "useMinFontSize",//智能设置字体大小
            "startColor",//开始颜色
            "endColor"//结束颜色
    };

    /**
     * Returns the built view, or null when nothing could be built; callers here either check for
     * null or pass the result on. Implementations registered in ViewReaderRegistry are shared by
     * every element of their type, so state kept in fields must be reset for each element.
     */
    ViewObject createView(ViewReader viewReader, UiElement uiElement, ReaderArg arg);
}
