package chart.layout;

public class LabelEntry {
}
