/*
 * Builds the view described by another layout file and wraps it in a new transparent container
 * that stands for this element. The path comes from a controller's name or from the "import"
 * attribute (72), and the element is fetched through the arg's import provider. The subtree is
 * built with the controller's own ReaderArg when it has one. The static helpers resolve
 * controllers, paths, args and layout params and bind the controller to the built view;
 * ImportOutViewReader reuses them.
 */
package unnamed;

public class ImportViewReader implements ElementReader2 {

    @Override
    public ViewObject createView(ViewReader viewReader, UiElement uiElement, ReaderArg arg) {
        ContentHost subController = findNamedController(uiElement, arg);
        String importPath = resolveImportPath(subController, uiElement);
        if (importPath != null) {
            UiElement element = arg.findElement(importPath);
            if (element != null) {
                // The named import controller is tried first because its name can replace the
                // path. The ordinary controller map is consulted only after the imported element
                // is found.
                if (subController == null) {
                    subController = findController(uiElement, arg);
                }
                ReaderArg subArg = createSubArg(element, subController, arg);
                ViewObject v = viewReader.createView(element, subArg);
                if (v != null) {
                    LayoutParams lp = createLayoutParams(viewReader, uiElement);
                    if (lp != null) {
                        v.setLayoutParams(lp);
                    }
                    // 用一个容器包住导入的视图
                    Layout container = viewReader.getUi().createStyleFactory();
                    container.setLayoutParams(v.getLayoutParams());
                    container.setName("importView_" + importPath);
                    container.addView(v, LayoutParams.matchParent());
                    container.setBackgroundColor(UiColor.NO);
                    container.getView().setLayoutParams(v.getLayoutParams());
                    bindView(subController, v, importPath);
                    container.setTag(subController);
                    container.setViewId(uiElement.getInt((short) 17, 0));
                    String visible = uiElement.getAttrValue((short) 92);
                    if (visible != null)
                        container.getView().setVisibility(BaseUiReader.parseVisibility(visible));
                    return container.getView();
                }
            } else {
                Log.warn("ImportViewReader", "not found import view " + importPath + "arg=" + arg);
            }
        }
        return null;
    }

    /**
     * Subclasses can override this to give the imported subtree a different arg; by default it is
     * resolveArg's choice.
     */
    protected ReaderArg createSubArg(UiElement element, ContentHost controller, ReaderArg arg) {
        return resolveArg(controller, arg);
    }

    public static LayoutParams createLayoutParams(ViewReader viewReader, UiElement uiElement) {
        // Attribute 73 ("importLayoutParams") defaults to true, which returns null so the imported
        // root keeps its own params. When it is false, new params are built from every attribute
        // of this element through LayoutAttr.
        boolean importLayoutParams = uiElement.getBoolean((short) 73, true);
        if (!importLayoutParams) {
            LayoutParams lp = new LayoutParams();
            UiAttribute[] attrs = uiElement.getAttrs();
            int count = attrs.length;
            UiBuilder ui = viewReader.getUi();
            for (int i = 0; i < count; i++) {
                UiAttribute attr = attrs[i];
                short type = attr.getType();
                String value = attr.getValue();
                LayoutAttr.setAttribute(ui, lp, type, value);
            }
            return lp;
        }
        return null;
    }

    /**
     * Prefers the controller's own arg and gives it the outer import provider when it has none, so
     * findElement still works for imports nested in that subtree. With no controller, or a
     * controller without an arg, the outer arg is used.
     */
    public static ReaderArg resolveArg(ContentHost controller, ReaderArg arg) {
        if (controller != null) {
            ReaderArg subArg = controller.getArg();
            if (subArg != null && subArg.getImportReader() == null) {
                subArg.setImportReader(arg.getImportReader());
            }
            return subArg == null ? arg : subArg;
        }
        return arg;
    }

    public static ContentHost findController(UiElement uiElement, ReaderArg arg) {
        String controllerName = uiElement.getAttrValue((short) 78);
        if (controllerName != null) {
            return arg.getController(controllerName);
        }
        return null;
    }

    public static ContentHost findNamedController(UiElement uiElement, ReaderArg arg) {
        String controllerName = uiElement.getAttrValue((short) 78);
        if (controllerName != null) {
            return arg.getNamedController(controllerName);
        }
        return null;
    }

    public static String resolveImportPath(ContentHost subController, UiElement uiElement) {
        String importPath = null;
        if (subController != null) {
            importPath = subController.getName();
        }
        // A controller's non-empty name overrides attribute 72. When neither gives a path, null is
        // returned and the caller builds nothing.
        if (StringUtils.isEmpty(importPath)) {
            importPath = uiElement.getAttrValue((short) 72);
        }
        return importPath;
    }

    public static void bindView(ContentHost controller, ViewObject view, String importUiPath) {
        if (controller == null) {
            return;
        }
        // The name is set before binding. Any failure is logged and swallowed, so one controller
        // cannot abort building the surrounding layout.
        try {
            controller.setName(importUiPath);
            controller.bindView(view);
        } catch (Throwable e) {
            Log.error("ImportViewReader", e);
        }
    }

}
