package app.layout;

public class ShapeUtil {
}
