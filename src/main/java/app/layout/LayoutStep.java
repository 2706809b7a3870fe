package app.layout;

public interface LayoutStep {
}
