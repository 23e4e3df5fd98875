/*
 * Pairs a controller with a UI path. getView asks the controller to load that path on every call,
 * and without a controller it returns the stored view field.
 */
package unnamed;

import com.sankuai.win.ui.context.BaseController;

public class ViewInfo {
    private ViewObject view;
    private BaseController controller;
    private String uiPath;

    public ViewInfo(BaseController controller, String uiPath) {
        this.controller = controller;
        this.uiPath = uiPath;
    }

    public ViewObject getView() {
        if (controller == null) {
            return view;
        } else {
            return controller.loadView(uiPath);
        }
    }
}
