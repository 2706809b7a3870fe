package b.a;

import java.awt.Dimension;

import app.table.ConfigurableItem;

/**
 * Size-handler role of a configurable item: the size the item takes when configured.
 */
public interface hB {
    /**
     * The item comes with each call, so one handler can size many items.
     */
    Dimension getSize(ConfigurableItem item);
}
