package app.geom;

public class Box {
}
