package chart.layout;

/**
 * A precomputed label position for a connection of an ordered series.
 */
class LabelEntry
{
	private final app.reflect.Connection connection;
	/**
	 * The position is kept by reference, not copied, so the entry sees any later change to that
	 * object.
	 */
	private final app.geom.Vector2 position;

	LabelEntry(final app.reflect.Connection connection, final app.geom.Vector2 position)
	{
		this.connection = connection;
		this.position = position;
	}

	app.reflect.Connection getConnection()
	{
		return this.connection;
	}

	app.geom.Vector2 getPosition()
	{
		return this.position;
	}
}
