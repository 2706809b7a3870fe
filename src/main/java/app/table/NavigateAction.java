/*
 * Scrolls a view one step in a fixed direction each time it fires, with a tooltip text chosen by
 * that direction. The Swing timer it creates calls back into this action, so once a caller starts
 * the timer, the view keeps scrolling every 30 ms after a first delay of 300 ms. Each step moves
 * the view center by the owner's scroll step and then updates the view. The step is divided by the
 * zoom when the owner asks for zoom-scaled scrolling.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.Timer;

class NavigateAction extends AbstractAction {
    /**
     * 1 is up, 4 is right and 8 is left; any other value scrolls down.
     */
    private final byte direction;
    final Timer timer;
    private final IconSource owner;

    public NavigateAction(IconSource owner,
                                    byte direction, Icon icon) {
        boolean debug = DebugFlags.enabled;
        this.owner = owner;
        this.direction = direction;

        if (icon != null) {
            this.putValue(Action.SMALL_ICON, icon);
        }

        // With DebugFlags.enabled false, each case breaks after setting its description; when the
        // flag is set, cases fall through into those below them, so the later assignment wins.
        switch (direction) {
        case 1:
            this.putValue(Action.SHORT_DESCRIPTION,
                                    "Navigate Up");

            if (!debug) {
                break;
            }

        case 4:
            this.putValue(Action.SHORT_DESCRIPTION,
                                    "Navigate Right");

            if (!debug) {
                break;
            }

        default:
            this.putValue(Action.SHORT_DESCRIPTION,
                                    "Navigate Down");

            if (!debug) {
                break;
            }

        case 8:
            this.putValue(Action.SHORT_DESCRIPTION,
                                    "Navigate Left");
        }

        // The timer is created but not started here; getTimer exposes it so the caller can start
        // and stop it.
        this.timer = new Timer(30, this);
        this.timer.setRepeats(true);
        this.timer.setInitialDelay(300);
    }

    public void actionPerformed(ActionEvent e) {
        boolean debug = DebugFlags.enabled;

        Point2D center = this.owner.view.getCenter();
        double increment = this.owner.getScrollStep();
        double dy = 0.0;
        double dx = 0.0;

        // Uses the same direction mapping as the tooltip above; up moves the center by a negative
        // dy.
        switch (direction) {
        case 1:
            dx = 0.0;
            dy = -increment;

            if (!debug) {
                break;
            }

        case 4:
            dx = increment;
            dy = 0.0;

            if (!debug) {
                break;
            }

        default:
            dx = 0.0;
            dy = increment;

            if (!debug) {
                break;
            }

        case 8:
            dx = -increment;
            dy = 0.0;
        }

        // With zoom scaling, a step of 20 at zoom 2.0 moves the center by 10.
        if (IconSource.isZoomScaled(this.owner)) {
            dx = dx / this.owner.view.getZoom();
            dy = dy / this.owner.view.getZoom();
        }

        this.owner.view.setCenter(center.getX() +
                                          dx, center.getY() + dy);

        this.owner.view.updateView();
    }

    public byte getDirection() {
        return direction;
    }

    public Timer getTimer() {
        return this.timer;
    }
}
