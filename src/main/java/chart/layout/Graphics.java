package chart.layout;

import app.geom.Box;
import app.geom.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * The area labels are laid into, between two y values, and the rectangles drawn into it.
 */
class Graphics
{
	/**
	 * minY and maxY bound the area. Nothing here checks that minY is at most maxY.
	 */
	private final double minY;
	private final double maxY;
	private final List<Rect> rects = new ArrayList<Rect>();

	Graphics(final double minY, final double maxY)
	{
		this.minY = minY;
		this.maxY = maxY;
	}

	double getMinY()
	{
		return this.minY;
	}

	double getMaxY()
	{
		return this.maxY;
	}

	void addBox(final Box box)
	{
		// The box's bounds join the same list as the plain rectangles, in drawing order.
		this.rects.add(box.getBounds());
	}

	void addRect(final double x, final double y, final double width, final double height)
	{
		this.rects.add(new Rect(x, y, width, height));
	}

	/** What was drawn, in order. */
	List<Rect> getRects()
	{
		// This is the live list, not a copy, so changes by the caller show here.
		return this.rects;
	}
}
