/*
 * Halves a LayoutPanel's opacity while a mouse button is pressed over it and restores full opacity
 * on release, repainting after each change.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressAlphaListener extends MouseAdapter {
        final LayoutPanel panel;

        PressAlphaListener(LayoutPanel panel) {
             this.panel = panel;
        }

        @Override
        public void mousePressed(MouseEvent e) {
            panel.setAlpha(0.5f);
            panel.repaint();
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            panel.setAlpha(1f);
            panel.repaint();
        }
    }
