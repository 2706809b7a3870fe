package app.table;

public class PreviewSupport {
}
