package app.table;

import java.util.ArrayList;

/**
 * The bends of an edge route, in order from source to target.
 */
public class BendList extends ArrayList<Bend> {
}
