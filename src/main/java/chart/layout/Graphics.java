package chart.layout;

public class Graphics {
}
