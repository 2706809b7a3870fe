package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;

import b.a.b_;
import b.a.fg;
import b.a.h6;
import b.a.lH;

/**
 * A pick target that paints, tests containment and finds intersections through the roles of the
 * configuration applied to it, and keeps named properties.
 */
public class ConfigurablePickTarget extends PickTarget {
    /** The applied configuration: role class to role, or null while none is applied. */
    Map roles;
    private final Map properties = new HashMap();

    public ConfigurablePickTarget() {
    }

    /** Takes over the configuration and properties of a configurable source. */
    public ConfigurablePickTarget(PickTarget source) {
        super(source);
        if (source instanceof ConfigurablePickTarget) {
            ConfigurablePickTarget c = (ConfigurablePickTarget) source;
            // The roles map is shared with the source, not copied. Properties are copied, so later
            // property changes on either target stay apart.
            roles = c.roles;
            properties.putAll(c.properties);
        }
    }

    public PickTarget copy(PickTarget source) {
        return new ConfigurablePickTarget(source);
    }

    public void setProperty(Object key, Object value) {
        properties.put(key, value);
    }

    public Object getProperty(Object key) {
        return properties.get(key);
    }

    private Object role(Class type) {
        Object role = roles == null ? null : roles.get(type);
        // A role of the wrong type counts as absent. The fallback painting or test then applies
        // instead of a ClassCastException.
        return type.isInstance(role) ? role : null;
    }

    /**
     * Paints through the painter role, or as a plain box without one. A selected target with a
     * configuration then gets the highlight role painted over it.
     */
    protected void paintBody(Graphics2D g) {
        lH painter = (lH) role(lH.class);
        if (painter != null) {
            painter.paint(this, g);
        } else {
            super.paintBody(g);
        }
        if (roles != null && isSelected()) {
            ((h6) roles.get(h6.class)).paintHighlight(this, g);
        }
    }

    public boolean contains(double x, double y) {
        fg test = (fg) role(fg.class);
        // Without a containment role, the PickTarget's own test applies.
        return test != null ? test.contains(this, x, y) : super.contains(x, y);
    }

    public boolean findIntersection(double x1, double y1, double x2, double y2, Point2D result) {
        b_ test = (b_) role(b_.class);
        return test != null ? test.findIntersection(this, x1, y1, x2, y2, result)
                            : super.findIntersection(x1, y1, x2, y2, result);
    }
}
