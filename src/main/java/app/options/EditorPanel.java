package app.options;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Editor component that is a panel itself.
 */
public abstract class EditorPanel extends JPanel implements EditorComponent {

    public JComponent getComponent() {
        // The panel is its own component, so no wrapper is put around it.
        return this;
    }
}
