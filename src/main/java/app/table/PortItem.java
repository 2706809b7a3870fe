package app.table;

/**
 * The port a HitEvent reports, if any.
 */
public class PortItem {
}
