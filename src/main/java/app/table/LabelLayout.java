package app.table;

public class LabelLayout {
}
