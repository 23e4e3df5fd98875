package unnamed;

import com.sankuai.win.event.HotKeyEvent;
import com.sankuai.win.hotkey.HotKeyEnum;

import java.awt.event.KeyEvent;

/**
 * Posts the hot key the key help lists for Ctrl+H (HOT_KEY_DESC); the key still goes on to its
 * view.
 */
public class HotKeyHandler extends KeyEventHandler {
    @Override
    public boolean handleKeyEvent(KeyEventWrapper e) {
        if (e.getId() == KeyEvent.KEY_PRESSED && e.isControlDown() && e.getKeyCode() == KeyEvent.VK_H) {
            EventBus2.getInstance().post(new HotKeyEvent(HotKeyEnum.HOT_KEY_DESC));
        }
        return false;
    }
}
