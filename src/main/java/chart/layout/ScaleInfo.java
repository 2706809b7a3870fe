package chart.layout;

public class ScaleInfo {
}
