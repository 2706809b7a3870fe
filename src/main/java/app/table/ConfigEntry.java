package app.table;

import java.util.Map;

import b.a.ak;
import b.a.ce;
import b.a.gP;
import b.a.hB;
import b.a.hV;

/**
 * A named configuration of the roles of a configurable item: each role comes from the entry's own
 * values, or from the shared defaults where the values lack it.
 */
public final class ConfigEntry {
    final gP painter;
    final ce hitTest;
    final hB sizeHandler;
    final ak labelHandler;
    final hV portHandler;

    /** A value of the wrong type for its role class throws ClassCastException. */
    ConfigEntry(Map values, Map sharedValues, String name) {
        painter = (gP) pick(gP.class, values, sharedValues);
        hitTest = (ce) pick(ce.class, values, sharedValues);
        sizeHandler = (hB) pick(hB.class, values, sharedValues);
        labelHandler = (ak) pick(ak.class, values, sharedValues);
        portHandler = (hV) pick(hV.class, values, sharedValues);
    }

    private static Object pick(Class role, Map values, Map sharedValues) {
        // This uses containsKey, not a null check. A role mapped to null in values stays null and
        // does not fall back to the shared value.
        return values.containsKey(role) ? values.get(role) : sharedValues.get(role);
    }
}
