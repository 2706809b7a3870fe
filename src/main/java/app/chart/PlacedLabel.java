package app.chart;

public class PlacedLabel {
}
