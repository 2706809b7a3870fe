package app.table;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies role maps to configurable pick targets.
 */
public final class ConfigurationRegistry {
    private ConfigurationRegistry() {
    }

    /**
     * Gives the target a copy of the roles applied under the name, so later changes to the map
     * do not reach it.
     */
    static void apply(ConfigurablePickTarget target, String name, Map roles) {
        // This is a shallow copy: the role objects themselves stay shared.
        target.roles = new HashMap(roles);
    }
}
