package chart.layout;

/**
 * How far labels of a connection keep from the series shape at its first and second end.
 */
class ScaleInfo
{
	private final double firstDistance;
	private final double secondDistance;

	/**
	 * Both distances are kept as given, and nothing here rejects negative values.
	 */
	ScaleInfo(final double firstDistance, final double secondDistance)
	{
		this.firstDistance = firstDistance;
		this.secondDistance = secondDistance;
	}

	double getFirstDistance()
	{
		return this.firstDistance;
	}

	double getSecondDistance()
	{
		return this.secondDistance;
	}
}
