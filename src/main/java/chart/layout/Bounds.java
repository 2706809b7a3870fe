/*
 * A mutable rectangle stored as its four edges. It can be built from a ShapeLayout's position and
 * size, moved in place, and grown to cover another rectangle. Width is right minus left and height
 * is bottom minus top, so top is expected to hold the smaller y value.
 */
package chart.layout;

import app.chart.ShapeLayout;

class Bounds
{
	private double top;
	private double left;
	private double right;
	private double bottom;

	Bounds(ShapeLayout frame)
	{
		// Converts position plus size into edges; for x 10, width 30, y 5, height 20 this gives
		// left 10, right 40, top 5, bottom 25.
		this(frame.getX(), frame.getX() + frame.getWidth(), frame.getY(), frame.getY()
				+ frame.getHeight());
	}

	/**
	 * The parameter order is left, right, top, bottom, not x, y, width, height.
	 */
	Bounds(double left, double right, double top, double bottom)
	{
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	double getLeft()
	{
		return left;
	}

	double getRight()
	{
		return right;
	}

	double getTop()
	{
		return top;
	}

	double getBottom()
	{
		return bottom;
	}

	double getCenterX()
	{
		return 0.5D * (left + right);
	}

	double getCenterY()
	{
		return 0.5D * (top + bottom);
	}

	public double getWidth()
	{
		return right - left;
	}

	public double getHeight()
	{
		return bottom - top;
	}

	/**
	 * Adds x to both horizontal edges and y to both vertical edges, so the width and height stay
	 * the same.
	 */
	void translate(double x, double y)
	{
		left += x;
		right += x;
		top += y;
		bottom += y;
	}

	void include(Bounds bounds)
	{
		include(bounds.getLeft(), bounds.getRight(), bounds.getTop(), bounds.getBottom());
	}

	/**
	 * Widens each edge outward only; for example, 0..10 including 5..20 becomes 0..20.
	 */
	void include(double left, double right, double top, double bottom)
	{
		this.left = Math.min(this.left, left);
		this.right = Math.max(this.right, right);
		this.top = Math.min(this.top, top);
		this.bottom = Math.max(this.bottom, bottom);
	}
}
