package app.table;

public class ImageContent {
}
