/*
 * Positions one series' data labels and draws its highlight rectangles and border into a Graphics.
 * placeLabels reads the labels from the context's LABELS lookup. A series mapped to a Highlight
 * gets its centre labels placed around the series centre. Otherwise the first and second
 * connection groups each go through placeSeries, which filters labels with canShowLabel and
 * records an anchor position per label. arrangeLabels then sorts the labels, aligns each one
 * sideways about its anchor, and stacks it against a Profile of the boxes placed before it. It
 * registers each box with the Graphics and finally makes the label coordinates relative to the
 * series frame.
 */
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
	 * SIDE_SECOND and SIDE_CENTER start the stacking profile at g.getMinY(), while SIDE_FIRST
	 * starts it at g.getMaxY().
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
		app.reflect.Lookup labelMap = context.getLookup(DataKeys.LABELS);
		// With no label lookup or no connections, nothing is placed.
		if(labelMap == null || series.getConnectionCount() == 0)
			return;

		if(isStacked())
		{
			placeAtPoint(g, labelMap, plot);
			if(!Flags.ALTERNATE)
				return;
		}
		// The first group is handled before the second, and a group with no connections is
		// skipped.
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
		// The labels come from the connection held by the Highlight mapped to this series, not
		// from the series' own connections.
		app.reflect.Connection point = ((Highlight) mapping.get(series)).getConnection();
		Map positions = new HashMap();
		List labels = new ArrayList();

		PlacedLabel[] placedLabels = (PlacedLabel[]) labelMap.get(point);
		if(placedLabels != null)
		{
			int i = 0;
			while(true)
			{
				if(i >= placedLabels.length)
					break;
				PlacedLabel label = placedLabels[i];
				app.geom.Box box = label.getBox();
				// The label model places every label before the visibility test, including labels
				// that are later dropped.
				plot.getLabelModel().place(context, label, Anchor.EAST);
				boolean shown = label.getStyle().atCenter();
				if(alternate)
				{
					if(!shown)
						arrangeLabels(g, labels, positions, SIDE_CENTER, plot);
					return;
				}
				// Only labels styled for the centre whose box has positive width and height are
				// kept, and all are anchored at the series centre.
				if(shown && box.getWidth() > 0 && box.getHeight() > 0)
				{
					labels.add(label);
					positions.put(label, context.getCenter(series));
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

		List labelEntries = firstSeries ? minLabels : maxLabels;
		double itemCount = firstSeries ? series.getFirstConnectionCount() : series.getSecondConnectionCount();
		// Entry-driven placement needs an ordered series, supplied entries and at least two
		// connections in the group; otherwise the group's own connections are walked.
		if(plot.isOrdered(series) && labelEntries != null && itemCount > 1)
		{
			app.reflect.RequestMap positionMap = plot.getRequestMap();
			Iterator i = labelEntries.iterator();
			entries:
			while(i.hasNext())
			{
				LabelEntry e = (LabelEntry) i.next();
				app.reflect.Connection connection = e.getConnection();
				// on the alternate path the last label check picks the end to look up again
				boolean useFirst = firstSeries;
				lookup:
				while(true)
				{
					// The chosen end of the connection is looked up in the plot's request map, and
					// when it maps to a Highlight, that Highlight's connection replaces the
					// entry's one.
					app.reflect.RenderRequest key = useFirst ? connection.getFirst() : connection.getSecond();
					if(positionMap.get(key) instanceof Highlight)
						connection = ((Highlight) positionMap.get(key)).getConnection();
					PlacedLabel[] placedLabels = (PlacedLabel[]) labelMap.get(connection);
					// An entry whose connection has no labels is skipped.
					if(placedLabels == null)
						continue entries;
					for(int x = 0; x < placedLabels.length; x++)
					{
						PlacedLabel label = placedLabels[x];
						app.geom.Box box = label.getBox();
						plot.getLabelModel().place(context, label, Anchor.EAST);
						boolean visible = canShowLabel(box, label.getStyle(), connection, firstSeries);
						if(alternate)
						{
							useFirst = visible;
							continue lookup;
						}
						if(!visible)
							continue;
						labels.add(label);
						app.geom.Vector2 pos = positionOf(connection, firstSeries);
						app.geom.Vector2 entryPosition = e.getPosition();
						ScaleInfo sc = plot.getScaleInfo(connection);
						double v = firstSeries ? sc.getFirstDistance() : sc.getSecondDistance();
						ShapeLayout frame = context.getShapeLayout(series);
						// The label is pushed outside the frame on the side away from the end
						// point. With frame x 100, width 50, v 10 and entry x 120, an end point at
						// 130 gives min(90, 120) = 90. An end point at 110 gives max(160, 120) =
						// 160. An equal x keeps the entry position.
						if(pos.getX() > entryPosition.getX())
							positions.put(label, new app.geom.Vector2(Math.min(frame.getX() - v, entryPosition.getX()), entryPosition.getY()));
						else if(pos.getX() < entryPosition.getX())
							positions.put(label, new app.geom.Vector2(Math.max(frame.getX() + frame.getWidth() + v, entryPosition.getX()), entryPosition.getY()));
						else
							positions.put(label, entryPosition);
					}
					// After one pass over the labels the loop moves to the next entry; the lookup
					// loop repeats only through continue lookup.
					continue entries;
				}
			}
		}
		else
		{
			app.reflect.SeriesList selector = connectionsOf(firstSeries);
			while(selector.hasCurrent())
			{
				app.reflect.Connection connection = selector.current();
				PlacedLabel[] placedLabels = (PlacedLabel[]) labelMap.get(connection);
				if(alternate)
					return;
				if(placedLabels != null)
				{
					for(int i = 0; i < placedLabels.length; i++)
					{
						PlacedLabel label = placedLabels[i];
						app.geom.Box box = label.getBox();
						plot.getLabelModel().place(context, label, Anchor.EAST);
						if(canShowLabel(box, label.getStyle(), connection, firstSeries))
						{
							labels.add(label);
							positions.put(label, positionOf(connection, firstSeries));
						}
						if(alternate)
							break;
					}
				}
				// Advances the selector; the walk ends when it has no current connection.
				selector.next();
				if(alternate)
					break;
			}
		}
		// A group with no visible labels is not arranged; the first group stacks as SIDE_FIRST and
		// the second as SIDE_SECOND.
		if(!labels.isEmpty())
			arrangeLabels(g, labels, positions, firstSeries ? SIDE_FIRST : SIDE_SECOND, plot);
	}

	private boolean canShowLabel(app.geom.Box box, LabelStyle style, app.reflect.Connection connection, boolean firstSeries)
	{
		// A box with zero or negative width or height is never shown.
		if(box.getWidth() > 0 && box.getHeight() > 0)
		{
			if(firstSeries)
				return style.atFirstEnd();
			Object value = valueMap.get(connection);
			boolean excluded = value instanceof ValueVisibility && ((ValueVisibility) value).isExcluded();
			// Because && binds tighter than ||, this reads as atSecondEnd, or else atCenter
			// provided valueMap does not mark the connection as excluded.
			return style.atSecondEnd() || !excluded && style.atCenter();
		}
		return false;
	}

	private app.reflect.SeriesList connectionsOf(boolean firstSeries)
	{
		return firstSeries ? series.firstConnections() : series.secondConnections();
	}

	private app.geom.Vector2 positionOf(app.reflect.Connection point, boolean firstSeries)
	{
		return firstSeries ? context.getFirstPoint(point) : context.getSecondPoint(point);
	}

	private void arrangeLabels(Graphics g, List labels, Map positions, int side, Plot plot)
	{
		boolean alternate = Flags.ALTERNATE;
		ShapeLayout frame = context.getShapeLayout(series);
		Anchor anchor = Anchor.EAST;

		// Labels are stacked in ByPosition order, so each one is pushed clear of those sorted
		// before it.
		Collections.sort(labels, new ByPosition());

		boolean vertical = side == SIDE_SECOND || side == SIDE_CENTER;
		// last and lowest bound the stack; only SIDE_CENTER uses them, to centre the finished
		// stack.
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

				// A negative style distance is treated as 0.
				double distance = Math.max(0.0D, style.getDistance());
				int align = alignmentOf(l, anchor);
				// With width 30, distance 5 and px 100, PLACE_LEFT gives x 65 and PLACE_RIGHT
				// gives x 105. Any other result centres the label at x 85 and ignores the
				// distance.
				if(align == PLACE_LEFT)
					l.setLocation(px - l.getWidth() - distance, l.getY());
				else if(align == PLACE_RIGHT)
					l.setLocation(px + distance, l.getY());
				else
					l.setLocation(px - l.getWidth() * 0.5D, l.getY());

				app.geom.Box bounds = l.getBox();
				// The vertical offset is the profile distance to the label's box, adjusted by the
				// plot spacing. Vertical sides add the spacing and SIDE_FIRST subtracts it.
				if(vertical)
					y = -rect.distanceTo(Profiles.lowerProfile(bounds)) + spacing;
				else
					y = Profiles.upperProfile(bounds).distanceTo(rect) - spacing;
				l.setLocation(l.getX(), l.getY() + y);

				if(vertical)
				{
					// The label's upper outline is merged into the profile so the next label
					// stacks against it, and lowest follows the profile maximum.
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
			// For SIDE_CENTER, h moves the whole stack so its middle lands on the series centre.
			// With last 10, lowest 40 and centre y 100, h = 100 - 25 = 75. Other sides keep h at
			// 0.
			if(side == SIDE_CENTER)
				h = context.getCenterY(series) - (lowest + last) * 0.5D;
		}
		for(Iterator i = labels.iterator(); i.hasNext();)
		{
			PlacedLabel l = (PlacedLabel) i.next();
			// The shift must come before addBox so the Graphics records the final absolute box.
			// The label is made relative to the frame only after it is registered.
			l.setLocation(l.getX(), l.getY() + h);
			g.addBox(l.getBox());
			l.setLocation(l.getX() - frame.getX(), l.getY() - frame.getY());
			if(alternate)
				break;
		}
	}

	private int alignmentOf(PlacedLabel l, Anchor lastAnchor)
	{
		LabelStyle style = l.getStyle();
		// Centred styles, and styles matching none of the rules, give PLACE_CENTER. For the EAST
		// anchor used here, a relative style aligned right gives PLACE_LEFT and one aligned left
		// gives PLACE_RIGHT. Absolute and turned styles follow their own left or right.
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
		ShapeLayout frame = context.getShapeLayout(series);
		app.reflect.Lookup highlightMap = context.getLookup(DataKeys.HIGHLIGHTS);
		// Without a highlight lookup, or highlights for this series, nothing is drawn.
		if(highlightMap == null)
			return;

		PlacedLabel[] highlights = (PlacedLabel[]) highlightMap.get(series);
		if(highlights == null)
			return;

		// Highlight boxes are offset from the frame centre. With frame x 20 and width 100 the
		// centre x is 70, so a box at x -10 is drawn at 60.
		double x = frame.getX() + frame.getWidth() * 0.5D;
		double y = frame.getY() + frame.getHeight() * 0.5D;
		for(int i = 0; i < highlights.length; i++)
		{
			app.geom.Rect rect = highlights[i].getBox().getBounds();
			g.addRect(rect.x + x, rect.y + y, rect.width, rect.height);
			if(alternate)
				return;
		}
	}

	void drawBorder(Graphics g)
	{
		Border border = Border.of(context, series);
		// Border.of returning null means the series has no border.
		if(border != null)
		{
			app.geom.Rect box = context.getBounds(series);
			// Each side grows by its border width. Bounds (10, 10, 50x20) with left 2, right 3,
			// top 1 and bottom 4 become (8, 9, 55x25).
			g.addRect(box.getX() - border.left, box.getY() - border.top, box.getWidth() + border.left + border.right, box.getHeight()
					+ border.top + border.bottom);
		}
	}
}
