package app.geom;

public class AreaShape {
}
