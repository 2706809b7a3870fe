package b.geom;

public class OrientedRectangle {
}
