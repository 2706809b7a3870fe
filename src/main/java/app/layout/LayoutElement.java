package app.layout;

public class LayoutElement {
}
