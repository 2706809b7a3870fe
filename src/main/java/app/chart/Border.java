package app.chart;

public class Border {
}
