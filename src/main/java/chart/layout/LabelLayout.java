package chart.layout;

import app.chart.Anchor;
import app.chart.Border;
import app.chart.DataKeys;
import app.chart.LabelStyle;
import app.chart.LayoutContext;
import app.chart.PlacedLabel;
import app.chart.ShapeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Arranges the data labels of one series and draws its highlight marks and borders.
 */
class LabelLayout
{
	// results of alignmentOf
	private static final int PLACE_ABOVE = 0;
	private static final int PLACE_BELOW = 1;
	private static final int PLACE_RIGHT = 2;
	private static final int PLACE_LEFT = 3;
	private static final int PLACE_CENTER = 4;

	// label groups handed to arrangeLabels
	private static final int SIDE_SECOND = 1;
	/**
	 * SIDE_SECOND and SIDE_CENTER stack labels downward from the top of g; SIDE_FIRST stacks them
	 * upward from the bottom.
	 */
	private static final int SIDE_CENTER = 2;
	private static final int SIDE_FIRST = 3;

	private final LayoutContext context;
	private final app.reflect.ConnectionMap valueMap;
	private final app.reflect.Lookup mapping;
	private final app.reflect.RenderRequest series;

	LabelLayout(app.reflect.RenderRequest series, LayoutContext context, app.reflect.Lookup mapping, app.reflect.ConnectionMap valueMap)
	{
		this.series = series;
		this.context = context;
		this.mapping = mapping;
		this.valueMap = valueMap;
	}

	/*
	 * ++++++ Label placement ++++++
	 */

	void placeLabels(Graphics g, Plot plot, List minLabels, List maxLabels)
	{
		// Nothing is placed without a label lookup or when the series has no connections.
		app.reflect.Lookup labelMap = context.getLookup(DataKeys.LABELS);
		if(labelMap == null || series.getConnectionCount() == 0)
			return;

		// A stacked series puts its labels only at its highlight connection; the per-end passes
		// below are skipped unless Flags.ALTERNATE is set.
		if(isStacked())
		{
			placeAtPoint(g, labelMap, plot);
			if(!Flags.ALTERNATE)
				return;
		}
		if(series.getFirstConnectionCount() > 0)
			placeSeries(g, labelMap, minLabels, maxLabels, plot, true);
		if(series.getSecondConnectionCount() > 0)
			placeSeries(g, labelMap, minLabels, maxLabels, plot, false);
	}

	private boolean isStacked()
	{
		return mapping.get(series) instanceof Highlight;
	}

	private void placeAtPoint(Graphics g, app.reflect.Lookup labelMap, Plot plot)
	{
		boolean alternate = Flags.ALTERNATE;
		app.reflect.Connection point = ((Highlight) mapping.get(series)).getConnection();
		Map positions = new HashMap();
		List labels = new ArrayList();

		PlacedLabel[] points = (PlacedLabel[]) labelMap.get(point);
		if(points != null)
		{
			int i = 0;
			while(true)
			{
				if(i >= points.length)
					break;
				PlacedLabel po = points[i];
				app.geom.Box box = po.getBox();
				plot.getLabelModel().place(context, po, Anchor.EAST);
				boolean shown = po.getStyle().atCenter();
				if(alternate)
				{
					if(!shown)
						arrangeLabels(g, labels, positions, SIDE_CENTER, plot);
					return;
				}
				// Only center-styled labels with a non-empty box are kept, each anchored at the
				// series center.
				if(shown && box.getWidth() > 0 && box.getHeight() > 0)
				{
					labels.add(po);
					positions.put(po, context.getCenter(series));
				}
				i++;
			}
		}
		if(!labels.isEmpty())
			arrangeLabels(g, labels, positions, SIDE_CENTER, plot);
	}

	private void placeSeries(Graphics g, app.reflect.Lookup labelMap, List minLabels, List maxLabels, Plot plot, boolean firstSeries)
	{
		boolean alternate = Flags.ALTERNATE;
		Map positions = new HashMap();
		List labels = new ArrayList();

		List positions2 = firstSeries ? minLabels : maxLabels;
		double itemCount = firstSeries ? series.getFirstConnectionCount() : series.getSecondConnectionCount();
		// The ordered path needs more than one item and a precomputed entry list; otherwise labels
		// sit at each connection's own end point.
		if(plot.isOrdered(series) && positions2 != null && itemCount > 1)
		{
			app.reflect.RequestMap positionMap = plot.getRequestMap();
			Iterator i = positions2.iterator();
			entries:
			while(i.hasNext())
			{
				LabelEntry e = (LabelEntry) i.next();
				app.reflect.Connection po = e.getConnection();
				// on the alternate path the last label check picks the end to look up again
				boolean useFirst = firstSeries;
				lookup:
				while(true)
				{
					app.reflect.RenderRequest key = useFirst ? po.getFirst() : po.getSecond();
					// A key mapped to a Highlight redirects the lookup to that highlight's
					// connection.
					if(positionMap.get(key) instanceof Highlight)
						po = ((Highlight) positionMap.get(key)).getConnection();
					PlacedLabel[] points = (PlacedLabel[]) labelMap.get(po);
					// A connection without labels skips the whole entry.
					if(points == null)
						continue entries;
					for(int x = 0; x < points.length; x++)
					{
						PlacedLabel po2 = points[x];
						app.geom.Box box = po2.getBox();
						plot.getLabelModel().place(context, po2, Anchor.EAST);
						boolean visible = canShowLabel(box, po2.getStyle(), po, firstSeries);
						if(alternate)
						{
							useFirst = visible;
							continue lookup;
						}
						if(!visible)
							continue;
						labels.add(po2);
						app.geom.Vector2 pos = positionOf(po, firstSeries);
						app.geom.Vector2 newpo = e.getPosition();
						ScaleInfo sc = plot.getScaleInfo(po);
						double v = firstSeries ? sc.getFirstDistance() : sc.getSecondDistance();
						ShapeLayout paddings = context.getShapeLayout(series);
						// The label is pushed outside the series shape by the scale distance v on
						// the side it came from. Example: shape x 100, width 50, v 10; a point to
						// the right of the entry clamps x to at most 90, one to the left to at
						// least 160.
						if(pos.getX() > newpo.getX())
							positions.put(po2, new app.geom.Vector2(Math.min(paddings.getX() - v, newpo.getX()), newpo.getY()));
						else if(pos.getX() < newpo.getX())
							positions.put(po2, new app.geom.Vector2(Math.max(paddings.getX() + paddings.getWidth() + v, newpo.getX()), newpo.getY()));
						else
							positions.put(po2, newpo);
					}
					continue entries;
				}
			}
		}
		else
		{
			app.reflect.SeriesList selector = positionsOf(firstSeries);
			while(selector.hasCurrent())
			{
				app.reflect.Connection po = selector.current();
				PlacedLabel[] points = (PlacedLabel[]) labelMap.get(po);
				if(alternate)
					return;
				if(points != null)
				{
					for(int i = 0; i < points.length; i++)
					{
						PlacedLabel po2 = points[i];
						app.geom.Box box = po2.getBox();
						plot.getLabelModel().place(context, po2, Anchor.EAST);
						if(canShowLabel(box, po2.getStyle(), po, firstSeries))
						{
							labels.add(po2);
							positions.put(po2, positionOf(po, firstSeries));
						}
						if(alternate)
							break;
					}
				}
				selector.next();
				if(alternate)
					break;
			}
		}
		if(!labels.isEmpty())
			arrangeLabels(g, labels, positions, firstSeries ? SIDE_FIRST : SIDE_SECOND, plot);
	}

	private boolean canShowLabel(app.geom.Box box, LabelStyle tempo, app.reflect.Connection position, boolean firstSeries)
	{
		// An empty box never shows. A first-end label needs atFirstEnd; a second-end label shows
		// if atSecondEnd, or if atCenter and its value is not marked excluded.
		if(box.getWidth() > 0 && box.getHeight() > 0)
		{
			if(firstSeries)
				return tempo.atFirstEnd();
			Object value = valueMap.get(position);
			boolean excluded = value instanceof ValueVisibility && ((ValueVisibility) value).isExcluded();
			return tempo.atSecondEnd() || !excluded && tempo.atCenter();
		}
		return false;
	}

	private app.reflect.SeriesList positionsOf(boolean firstSeries)
	{
		return firstSeries ? series.firstConnections() : series.secondConnections();
	}

	private app.geom.Vector2 positionOf(app.reflect.Connection point, boolean firstSeries)
	{
		return firstSeries ? context.getFirstPoint(point) : context.getSecondPoint(point);
	}

	private void arrangeLabels(Graphics g, List labels, Map positions, int orientation, Plot plot)
	{
		boolean alternate = Flags.ALTERNATE;
		ShapeLayout paddings = context.getShapeLayout(series);
		Anchor anchor = Anchor.EAST;

		// Sorting first makes the stacking order depend on position, so each label is placed
		// against the ones already laid before it.
		Collections.sort(labels, new ByPosition());

		boolean vertical = orientation == SIDE_SECOND || orientation == SIDE_CENTER;
		// last and lowest track the stack's two outer edges; SIDE_CENTER later uses their midpoint
		// to center the stack.
		double last = Double.MAX_VALUE;
		double lowest = -Double.MAX_VALUE;
		app.geom.Profile rect;
		if(vertical)
		{
			rect = new app.geom.Profile(-Double.MAX_VALUE, Double.MAX_VALUE, g.getMinY());
			last = g.getMinY();
			if(alternate)
			{
				rect = new app.geom.Profile(-Double.MAX_VALUE, Double.MAX_VALUE, g.getMaxY());
				lowest = g.getMaxY();
			}
		}
		else
		{
			rect = new app.geom.Profile(-Double.MAX_VALUE, Double.MAX_VALUE, g.getMaxY());
			lowest = g.getMaxY();
		}
		double spacing = plot.getSpacing();
		double y = 0;
		LabelStyle lastStyle = null;
		double h = 0;
		arrange:
		{
			for(Iterator i = labels.iterator(); i.hasNext();)
			{
				PlacedLabel l = (PlacedLabel) i.next();
				app.geom.Vector2 pos = (app.geom.Vector2) positions.get(l);
				double px = pos.getX();
				LabelStyle style = l.getStyle();
				if(alternate)
					break arrange;

				// a new group starts a fresh profile
				if(lastStyle != null && lastStyle.getGroup() != style.getGroup())
					if(vertical)
					{
						rect.reset(-Double.MAX_VALUE, Double.MAX_VALUE, rect.getMax());
						if(alternate)
							rect.reset(-Double.MAX_VALUE, Double.MAX_VALUE, rect.getMin());
					}
					else
						rect.reset(-Double.MAX_VALUE, Double.MAX_VALUE, rect.getMin());

				// A negative distance is clamped to zero.
				double distance = Math.max(0.0D, style.getDistance());
				int align = alignmentOf(l, anchor);
				if(align == PLACE_LEFT)
					l.setLocation(px - l.getWidth() - distance, l.getY());
				else if(align == PLACE_RIGHT)
					l.setLocation(px + distance, l.getY());
				else
					l.setLocation(px - l.getWidth() * 0.5D, l.getY());

				app.geom.Box bounds = l.getBox();
				if(vertical)
					y = -rect.distanceTo(Profiles.lowerProfile(bounds)) + spacing;
				else
					y = Profiles.upperProfile(bounds).distanceTo(rect) - spacing;
				l.setLocation(l.getX(), l.getY() + y);

				if(vertical)
				{
					// Merging the placed label into the profile makes it the obstacle for the next
					// label.
					rect.mergeUpper(Profiles.upperProfile(bounds));
					lowest = rect.getMax();
					if(alternate)
					{
						rect.mergeLower(Profiles.lowerProfile(bounds));
						last = rect.getMin();
					}
				}
				else
				{
					rect.mergeLower(Profiles.lowerProfile(bounds));
					last = rect.getMin();
				}
				lastStyle = style;
				if(alternate)
					break;
			}
			if(orientation == SIDE_CENTER)
				h = context.getCenterY(series) - (lowest + last) * 0.5D;
		}
		for(Iterator i = labels.iterator(); i.hasNext();)
		{
			PlacedLabel l = (PlacedLabel) i.next();
			// The shift is applied before the box is added to g, and the padding origin is
			// subtracted only afterwards, so g receives boxes in absolute coordinates while labels
			// keep coordinates relative to the shape.
			l.setLocation(l.getX(), l.getY() + h);
			g.addBox(l.getBox());
			l.setLocation(l.getX() - paddings.getX(), l.getY() - paddings.getY());
			if(alternate)
				break;
		}
	}

	/**
	 * Maps a label style and anchor to a PLACE_ code; a centered style, or any combination not
	 * listed, gives PLACE_CENTER.
	 */
	private int alignmentOf(PlacedLabel l, Anchor lastAnchor)
	{
		LabelStyle style = l.getStyle();
		if(!style.isCentered())
		{
			boolean xAxis = lastAnchor == Anchor.NORTH || lastAnchor == Anchor.SOUTH;
			boolean yAxis = lastAnchor == Anchor.WEST || lastAnchor == Anchor.EAST;
			if(style.isRelative() && lastAnchor == Anchor.WEST && style.isLeft() || style.isRelative() && lastAnchor == Anchor.EAST && style.isRight()
					|| style.isAbsolute() && yAxis && style.isLeft() || style.isTurned() && yAxis && style.isLeft())
				return PLACE_LEFT;
			if(style.isRelative() && lastAnchor == Anchor.WEST && style.isRight() || style.isRelative() && lastAnchor == Anchor.EAST && style.isLeft()
					|| style.isAbsolute() && yAxis && style.isRight() || style.isTurned() && yAxis && style.isRight())
				return PLACE_RIGHT;
			if(style.isRelative() && lastAnchor == Anchor.NORTH && style.isRight() || style.isRelative() && lastAnchor == Anchor.SOUTH && style.isLeft()
					|| style.isAbsolute() && xAxis && style.isLeft() || style.isTurned() && xAxis && style.isRight())
				return PLACE_ABOVE;
			if(style.isRelative() && lastAnchor == Anchor.NORTH && style.isLeft() || style.isRelative() && lastAnchor == Anchor.SOUTH && style.isRight()
					|| style.isAbsolute() && xAxis && style.isRight() || style.isTurned() && xAxis && style.isLeft())
				return PLACE_BELOW;
		}
		return PLACE_CENTER;
	}

	/*
	 * ++++++ Drawing of highlights and borders ++++++
	 */

	void drawHighlights(Graphics g)
	{
		boolean alternate = Flags.ALTERNATE;
		ShapeLayout paddings = context.getShapeLayout(series);
		app.reflect.Lookup highlightMap = context.getLookup(DataKeys.HIGHLIGHTS);
		if(highlightMap == null)
			return;

		PlacedLabel[] highlights = (PlacedLabel[]) highlightMap.get(series);
		if(highlights == null)
			return;

		// Highlight boxes are offset from the shape's center, not from its corner.
		double x = paddings.getX() + paddings.getWidth() * 0.5D;
		double y = paddings.getY() + paddings.getHeight() * 0.5D;
		for(int i = 0; i < highlights.length; i++)
		{
			app.geom.Rect circ = highlights[i].getBox().getBounds();
			g.addRect(circ.x + x, circ.y + y, circ.width, circ.height);
			if(alternate)
				return;
		}
	}

	void drawBorder(Graphics g)
	{
		Border border = Border.of(context, series);
		if(border != null)
		{
			app.geom.Rect box = context.getBounds(series);
			// The border widths grow the series bounds outward on each side.
			g.addRect(box.getX() - border.left, box.getY() - border.top, box.getWidth() + border.left + border.right, box.getHeight()
					+ border.top + border.bottom);
		}
	}
}
