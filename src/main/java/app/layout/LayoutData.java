package app.layout;

public class LayoutData {
}
