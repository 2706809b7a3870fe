/*
 * Collects entries in a list; register skips any already present, and snapshot hands out a copy.
 */
package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered entries, in registration order, each at most once.
 */
public class Registry {
    private final List<Object> entries = new ArrayList<Object>();

    public void register(Object entry) {
        // contains compares by equals, so registering an equal entry again keeps its first place.
        if (!entries.contains(entry)) {
            entries.add(entry);
        }
    }

    public void remove(Object entry) {
        entries.remove(entry);
    }

    public RegistryView snapshot() {
        return new RegistryView(entries);
    }
}
