package chart.layout;

/**
 * Marks a series (or key) whose labels go to one connection.
 */
class Highlight
{
	/**
	 * Labels of the marked series or key go to this connection.
	 */
	private final app.reflect.Connection connection;

	Highlight(final app.reflect.Connection connection)
	{
		this.connection = connection;
	}

	app.reflect.Connection getConnection()
	{
		return this.connection;
	}
}
