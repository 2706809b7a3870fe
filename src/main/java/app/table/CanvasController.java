package app.table;

import javax.swing.JComponent;

/**
 * Embeds Swing components in a CanvasView at the frames of items and routes mouse events to them.
 */
public class CanvasController extends DrawingView {
    /**
     * Every component added later is embedded in this view.
     */
    public CanvasController(CanvasView view) {
        super(view);
    }

    /**
     * Routes the view's mouse events to host, a component inside root, with root placed at the
     * item's origin.
     */
    public PointerTool addComponent(JComponent root, JComponent host, DebugFlags item) {
        return (PointerTool) register(new ComponentPointerTool(this, root, host, item));
    }
}
