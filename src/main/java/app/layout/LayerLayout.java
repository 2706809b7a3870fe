package app.layout;

public class LayerLayout {
}
