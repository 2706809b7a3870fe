package chart.layout;

import app.chart.PlacedLabel;

import java.util.Comparator;

/**
 * Orders labels by x, then y, of their boxes.
 */
class ByPosition implements Comparator<PlacedLabel>
{
	public int compare(final PlacedLabel a, final PlacedLabel b)
	{
		final int byX = Double.compare(a.getX(), b.getX());
		// Equal x falls back to y. Double.compare puts NaN last and -0.0 before 0.0.
		return byX != 0 ? byX : Double.compare(a.getY(), b.getY());
	}
}
