package app.table;

public class IconSource {
}
