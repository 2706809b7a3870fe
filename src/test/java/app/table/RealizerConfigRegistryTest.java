/*
 * Drives the registry that NodeRealizer shares: a map from property interfaces to implementations
 * is registered under a name, looked up per type, and applied to a realizer. Applying runs the
 * map's NodeDecorator, which counts its calls in calls[0], so the count shows when the registry
 * actually reapplies a configuration. Unregistering and the static one-off applyConfig are checked
 * at the end.
 */
package app.table;

import static org.junit.Assert.*;

import app.table.model.LabelModel;
import java.awt.*;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;

public class RealizerConfigRegistryTest {
    /**
     * Property interfaces that each get a do-nothing proxy, giving the map an entry for every type
     * besides the decorator.
     */
    private static final Class[] PROPERTIES = {NodeLayout.class, EdgeLayout.class, LabelLayout.class,
        NodePainter.class, EdgePainter.class, HitTester.class, ValueCodec.class, NodeShape.class,
        NodeBounds.class, PortPainter.class, NodeFrame.class, LabelModel.class, EdgeArrow.class,
        NodeSelection.class, ByteProperty.class, NodeCollapse.class};

    @Test
    public void setConfigRefreshesOnlyOnChange() {
        RealizerConfigRegistry registry = NodeRealizer.getRegistry();
        int[] calls = {0};
        NodeDecorator decorator = nr -> { calls[0]++; nr.setPreferredSize(new Dimension(40, 20)); };
        Map map = registry.newMap();
        map.put(NodeDecorator.class, decorator);
        for (Class type : PROPERTIES) {
            // The invocation handler ignores its arguments and returns null for every call.
            map.put(type, Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (p, m, a) -> null));
        }
        registry.register("deco", map);
        for (Class type : PROPERTIES) {
            assertSame(map.get(type), registry.getConfig("deco", type));
        }
        assertSame(decorator, registry.getConfig("deco", NodeDecorator.class));
        // A name that was never registered gives null instead of throwing.
        assertNull(registry.getConfig("none", NodePainter.class));

        NodeRealizer realizer = new NodeRealizer();
        registry.setConfig(realizer, "deco");
        assertEquals(1, calls[0]);
        assertEquals(new Dimension(40, 20), realizer.getSize());
        // Applying the same name a second time does not rerun the decorator; only after the map is
        // registered again does the next apply run it, raising the count to 2.
        registry.setConfig(realizer, "deco");
        assertEquals(1, calls[0]);
        registry.register("deco", map);
        registry.setConfig(realizer, "deco");
        assertEquals(2, calls[0]);

        RealizerConfig config = realizer.config;
        registry.unregister("deco");
        assertFalse(registry.getConfigNames().contains("deco"));
        // Unregistering a name leaves the config already set on a realizer in place.
        assertSame(config, realizer.config);
        try {
            registry.setConfig(realizer, "deco");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Given configuration for GenericNodeRealizer does not exist: \"deco\"", e.getMessage());
        }

        // applyConfig takes the map directly: it runs the decorator (count 3) and installs it on
        // the realizer without adding "own" to the registry's names.
        RealizerConfigRegistry.applyConfig(realizer, "own", map);
        assertEquals(3, calls[0]);
        assertSame(decorator, realizer.config.decorator);
        assertFalse(registry.getConfigNames().contains("own"));
    }
}
