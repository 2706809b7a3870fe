package app.table;

/**
 * Picks the LastMouseEventRecorder constructor that the owning class uses; callers pass null.
 */
public class RecorderOwner {
}
