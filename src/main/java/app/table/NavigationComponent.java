package app.table;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * A Swing panel of buttons for a CanvasView: four arrows that scroll it, repeating while pressed,
 * and a middle one that toggles fitting its content.
 */
public class NavigationComponent extends IconSource {
    final CanvasView canvas;

    public NavigationComponent(CanvasView canvas) {
        super(canvas);
        this.canvas = canvas;
        setLayout(new BorderLayout());
        // Direction codes as passed here: 1 north, 4 east, 8 west, 2 south.
        add(button(SwingConstants.NORTH, (byte) 1), BorderLayout.NORTH);
        add(button(SwingConstants.EAST, (byte) 4), BorderLayout.EAST);
        add(button(SwingConstants.WEST, (byte) 8), BorderLayout.WEST);
        add(button(SwingConstants.SOUTH, (byte) 2), BorderLayout.SOUTH);
        // The middle button toggles fitting the content and shows a CircleIcon.
        add(new JButton(new FitContentAction(this, new CircleIcon(this))), BorderLayout.CENTER);
    }

    /** An arrow button that moves once per click and repeats on the action's timer while pressed. */
    private JButton button(int arrow, byte direction) {
        final NavigateAction action = new NavigateAction(this, direction, null);
        JButton button = new BasicArrowButton(arrow);
        button.setAction(action);
        // The action fires once per click; the timer repeats it while the button is held, and
        // release stops it.
        button.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                action.getTimer().start();
            }

            public void mouseReleased(MouseEvent e) {
                action.getTimer().stop();
            }
        });
        return button;
    }
}
