package chart.layout;

import app.geom.Box;
import app.geom.Profile;

/**
 * The profiles of a box's edges over its x range.
 */
final class Profiles
{
	private Profiles()
	{
	}

	/** The edge at the greater y (y + height). */
	static Profile upperProfile(final Box box)
	{
		// The profile spans x to x + width at y + height. A box at (2, 3), 4 wide and 5 high,
		// gives 2 to 6 at y 8.
		return new Profile(box.getX(), box.getX() + box.getWidth(), box.getY() + box.getHeight());
	}

	/** The edge at the smaller y. */
	static Profile lowerProfile(final Box box)
	{
		// For the same box this gives 2 to 6 at y 3.
		return new Profile(box.getX(), box.getX() + box.getWidth(), box.getY());
	}
}
