package app.table;

/**
 * <p>
 * Title: CombineFunction
 * </p>
 * <p>
 * Description: An interface for combining an object with respect to two
 * labels
 * </p>
 */
public interface CombineFunction
{
    /**
     * Combines the subject with respect to the two labels and returns the
     * result.
     */
    public Object combine(ItemLabel label, Object subject, ItemLabel with);
}
