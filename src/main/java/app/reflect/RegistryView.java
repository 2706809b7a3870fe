package app.reflect;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A snapshot of the entries of a Registry; later changes of the registry do not show in it.
 */
public class RegistryView extends ArrayList<Object> {
    RegistryView(Collection<Object> entries) {
        // Copies the entries here, which is what makes the view a snapshot.
        super(entries);
    }
}
