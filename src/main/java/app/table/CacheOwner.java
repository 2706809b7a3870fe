package app.table;

/**
 * Picks the WeakCache constructor that the owning class uses; callers pass null.
 */
public class CacheOwner {
}
