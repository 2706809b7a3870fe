package app.shape;

public class ShapeUtil {
}
