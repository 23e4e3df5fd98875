package unnamed;

import com.sankuai.win.event.HotKeyEvent;
import com.sankuai.win.hotkey.HotKeyEnum;

import java.awt.event.KeyEvent;

/**
 * Posts the hot keys the key help lists for Ctrl+H (HOT_KEY_DESC) and Esc (COMMON_ESCAPE); the key
 * still goes on to its view.
 */
public class HotKeyHandler extends KeyEventHandler {
    @Override
    public boolean handleKeyEvent(KeyEventWrapper e) {
        if (e.getId() == KeyEvent.KEY_PRESSED && e.isControlDown() && e.getKeyCode() == KeyEvent.VK_H) {
            EventBus2.getInstance().post(new HotKeyEvent(HotKeyEnum.HOT_KEY_DESC));
        } else if (e.getId() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            EventBus2.getInstance().post(new HotKeyEvent(HotKeyEnum.COMMON_ESCAPE));
        }
        return false;
    }
}
