/*
 * Keeps named configuration entries and applies them to ConfigurableItem objects. Each entry
 * registered under a name is built from its own values plus the shared default map passed to the
 * constructor. applyConfig picks an entry by name, or uses the item's default when the name is
 * null, and then has the item apply the entry and refresh its display. lookup returns one of five
 * handler objects of an entry. It chooses by comparing the requested class with classes that are
 * loaded by name and cached in static fields of ConfigurableItem.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {
    private final Map sharedValues;
    Map registry = new HashMap();
    /**
     * A read-only view over the registry keys, so it follows later register and unregister calls
     * rather than being a snapshot.
     */
    Set registeredNames = Collections.unmodifiableSet(this.registry.keySet());

    ConfigRegistry(Map defaultValues) {
        this.sharedValues = defaultValues;
    }

    public Map getConfigs() {
        // Returns a new map holding the shared defaults, so callers may change it without touching
        // this registry's map; the values themselves are shared.
        Map map = new HashMap();
        map.putAll(this.sharedValues);

        return map;
    }

    public void register(String name, Map values) {
        if (name == null) {
            throw new NullPointerException("description");
        }

        ConfigEntry entry = new ConfigEntry(values, this.sharedValues, name);
        // Registering a name that already exists replaces its entry.
        registry.put(name, entry);
    }

    public void applyConfig(ConfigurableItem context, String name) {
        if (name == null) {
            context.configuration = context.getDefaultConfiguration();
        } else {
            ConfigEntry entry = (ConfigEntry) registry.get(name);

            // An unknown name throws before the item is touched, so its configuration stays as it
            // was.
            if (entry == null) {
                throw new IllegalArgumentException(new StringBuffer().append("Unregistered configuration: ")
                                                                     .append(name)
                                                                     .toString());
            }

            if (context.configuration != entry) {
                context.configuration = entry;
            }
        }

        // Both calls run on every path that does not throw, in this order, even when the item
        // already held this entry.
        context.applyConfiguration();
        context.updateDisplay();
    }

    public Set getRegisteredNames() {
        return this.registeredNames;
    }

    public void unregister(String name) {
        registry.remove(name);
    }

    public Object lookup(String name, Class valueType) {
        ConfigEntry entry = (ConfigEntry) registry.get(name);

        if (entry == null) {
            return null;
        }

        // Classes are compared by identity; each is loaded on first use and then reused from its
        // static field. A name that is not registered, or a class other than the five checked
        // here, yields null.
        if (valueType == (ConfigurableItem.painterClass == null
                              ? (ConfigurableItem.painterClass = ConfigurableItem.classForName("b.a.gP"))
                              : ConfigurableItem.painterClass)) {
            return entry.painter;
        }

        if (valueType == (ConfigurableItem.hitTestClass == null
                              ? (ConfigurableItem.hitTestClass = ConfigurableItem.classForName("b.a.ce"))
                              : ConfigurableItem.hitTestClass)) {
            return entry.hitTest;
        }

        if (valueType == (ConfigurableItem.sizeHandlerClass == null
                              ? (ConfigurableItem.sizeHandlerClass = ConfigurableItem.classForName("b.a.hB"))
                              : ConfigurableItem.sizeHandlerClass)) {
            return entry.sizeHandler;
        }

        if (valueType == (ConfigurableItem.labelHandlerClass == null
                              ? (ConfigurableItem.labelHandlerClass = ConfigurableItem.classForName("b.a.ak"))
                              : ConfigurableItem.labelHandlerClass)) {
            return entry.labelHandler;
        }

        if (valueType == (ConfigurableItem.portHandlerClass == null
                              ? (ConfigurableItem.portHandlerClass = ConfigurableItem.classForName("b.a.hV"))
                              : ConfigurableItem.portHandlerClass)) {
            return entry.portHandler;
        }

        return null;
    }
}
