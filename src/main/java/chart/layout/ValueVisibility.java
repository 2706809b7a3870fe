package chart.layout;

/**
 * The value of a connection, marked excluded when its centre labels stay hidden.
 */
class ValueVisibility
{
	private final boolean excluded;

	ValueVisibility(final boolean excluded)
	{
		this.excluded = excluded;
	}

	/**
	 * True means the centre labels of this connection stay hidden.
	 */
	boolean isExcluded()
	{
		return this.excluded;
	}
}
