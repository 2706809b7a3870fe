package app.layout;

public class Extents {
}
