package app.table.model;

public class LabelModel {
}
