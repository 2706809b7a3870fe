package app.table;

/**
 * Picks the Vector3 constructor; callers pass null.
 */
public class Vector3Access {
}
