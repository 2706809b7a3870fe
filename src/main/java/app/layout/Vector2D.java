package app.layout;

public class Vector2D {
}
