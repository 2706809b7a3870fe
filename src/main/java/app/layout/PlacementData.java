package app.layout;

public class PlacementData {
}
