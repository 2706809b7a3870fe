package app.options;

import javax.swing.JComponent;

/**
 * Editor part backed by a Swing component.
 */
public interface EditorComponent {

   /**
     * Activates the component.
     */
    public void activate();

    /**
     * Deactivates the component.
     */
    public void deactivate();

    /**
    * Resets this component.
     */
    public void reset();

    /**
     * Gets the JComponent attribute of the EditorComponent object
     *
     * @return The JComponent value
     */
    public JComponent getComponent();
}
