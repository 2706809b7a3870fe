package app.chart;

public class LabelStyle {
}
