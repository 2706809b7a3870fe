package chart.layout;

public class ValueVisibility {
}
