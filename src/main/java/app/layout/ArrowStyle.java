package app.layout;

public class ArrowStyle {
}
