package app.table;

/**
 * Picks the TransferDropHandler constructor that DragController uses; callers pass null.
 */
public class DropHandlerAccess {
}
