package app.table;

import javax.swing.JComponent;

/**
 * A component that realizes a node with the properties of its configuration; the configurations
 * live in one registry.
 */
public class NodeRealizer extends JComponent {
    private static final RealizerConfigRegistry REGISTRY = new RealizerConfigRegistry((ConfigAccess) null);

    /**
     * Every realizer starts with the registry's default configuration; REGISTRY is set before this
     * runs because static fields initialise before any instance.
     */
    RealizerConfig config = REGISTRY.getDefaultConfig();

    /** The registry of named configurations for all node realizers. */
    public static RealizerConfigRegistry getRegistry() {
        return REGISTRY;
    }

    /** Takes its preferred size, which the configuration's decorator may have changed. */
    void updateBounds() {
        setSize(getPreferredSize());
    }

    void repaintNode() {
        repaint();
    }
}
