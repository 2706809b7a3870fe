package app.layout;

public class TreeLayout {
}
