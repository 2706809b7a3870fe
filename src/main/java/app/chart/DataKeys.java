package app.chart;

public class DataKeys {
}
