package chart.layout;

import app.chart.Anchor;
import app.chart.LabelStyle;
import app.chart.LayoutContext;
import app.chart.PlacedLabel;
import app.geom.Vector2;

import java.util.Collection;

/**
 * The chart a series is drawn in: label spacing and model, its ordered series, the scale distances
 * by connection and values by series key.
 */
class Plot
{
	private final double spacing;
	/**
	 * Series in this collection count as ordered. The collection is not copied, so later changes
	 * by the caller show here.
	 */
	private final Collection ordered;
	private final app.reflect.RequestMap requestMap;
	private final app.reflect.ConnectionMap scales;
	private final LabelModel labelModel = new LabelModel();

	Plot(final double spacing, final Collection ordered, final app.reflect.RequestMap requestMap, final app.reflect.ConnectionMap scales)
	{
		this.spacing = spacing;
		this.ordered = ordered;
		this.requestMap = requestMap;
		this.scales = scales;
	}

	double getSpacing()
	{
		return this.spacing;
	}

	boolean isOrdered(final app.reflect.RenderRequest series)
	{
		return this.ordered.contains(series);
	}

	/** Values by series; a Highlight redirects labels to its connection. */
	app.reflect.RequestMap getRequestMap()
	{
		return this.requestMap;
	}

	ScaleInfo getScaleInfo(final app.reflect.Connection connection)
	{
		// The cast throws ClassCastException if the map holds anything other than a ScaleInfo for
		// the connection.
		return (ScaleInfo)this.scales.get(connection);
	}

	LabelModel getLabelModel()
	{
		return this.labelModel;
	}

	/**
	 * Puts a label's box east of its point, centred on it vertically (east is the only anchor
	 * passed); the point is the first or second end of its connection, or the middle between
	 * them for a centre style.
	 */
	static class LabelModel
	{
		void place(final LayoutContext context, final PlacedLabel label, final Anchor anchor)
		{
			final LabelStyle style = label.getStyle();
			// Both ends are fetched even when only one is used.
			final Vector2 first = context.getFirstPoint(label.getOwner());
			final Vector2 second = context.getSecondPoint(label.getOwner());
			// The first end wins if a style reports both ends. Otherwise the midpoint is used: (0,
			// 0) and (10, 4) give (5, 2).
			final Vector2 p = style.atFirstEnd() ? first : style.atSecondEnd() ? second
					: new Vector2((first.x + second.x) * 0.5, (first.y + second.y) * 0.5);
			// The box spans from half its height above the point to half below. A box 20 high at a
			// point with y 2 is set at y -8.
			label.setLocation(p.x, p.y - label.getBox().getHeight() * 0.5);
		}
	}
}
