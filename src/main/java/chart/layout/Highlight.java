package chart.layout;

public class Highlight {
}
