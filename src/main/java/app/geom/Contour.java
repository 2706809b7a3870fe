package app.geom;

public class Contour {
}
