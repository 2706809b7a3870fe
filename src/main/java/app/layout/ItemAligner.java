package app.layout;

public class ItemAligner {
}
