package app.layout;

public class MapLayouter {
}
