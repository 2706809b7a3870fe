package app.layout;

public class LayoutItem {
}
