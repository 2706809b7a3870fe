package app.layout;

public class LayoutOptions {
}
