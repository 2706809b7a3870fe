package chart.layout;

public class ByPosition {
}
