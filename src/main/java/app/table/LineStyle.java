package app.table;

import java.awt.BasicStroke;

/**
 * The stroke a border is drawn with.
 */
public class LineStyle extends BasicStroke {
    public LineStyle(float width) {
        // Other stroke attributes are BasicStroke's defaults: square caps, miter joins, no dash.
        super(width);
    }
}
