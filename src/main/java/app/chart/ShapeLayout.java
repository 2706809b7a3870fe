package app.chart;

public class ShapeLayout {
}
