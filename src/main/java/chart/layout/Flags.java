package chart.layout;

/**
 * A switch that nothing sets; it stays false and the branches it guards stay dead.
 */
public final class Flags
{
	/**
	 * The field is left at the Java default of false.
	 */
	public static boolean ALTERNATE;

	private Flags()
	{
	}
}
