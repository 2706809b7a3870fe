package chart.layout;

public class Plot {
}
