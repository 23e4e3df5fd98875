/*
 * On a click, passes the confirm view's checked state to the dialog's change listener. It then
 * logs an analytics event whose single switch parameter is on or off. If no listener is set,
 * nothing happens, and no event is logged either.
 */
package unnamed;

import com.sankuai.win.common.ui.select.UserTextInputDialog;

import java.util.HashMap;
import java.util.Map;

public class SwitchClickHandler implements ClickListener {
    final UserTextInputDialog dialog;

    public SwitchClickHandler(UserTextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(ViewObject view) {
        if (UserTextInputDialog.getArg(this.dialog).getListener() != null) {
            UserTextInputDialog.getArg(this.dialog).getListener().onChanged(UserTextInputDialog.getConfirmView(this.dialog).isChecked());
            Map<String, Object> p = new HashMap();
            if (UserTextInputDialog.getConfirmView(this.dialog).isChecked()) {
                p.put("switch", "on");
            } else {
                p.put("switch", "off");
            }

            AnalysisManager.getInstance().getDefaultAnalysis().customEvent(ObjectIdentity.identityString(this), "b_eco_ifh27o8s_mc", "c_eco_6cohxm1s", p);
        }

    }
}
