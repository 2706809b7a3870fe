package app.chart;

public class LayoutContext {
}
