package app.table;

public class RecorderOwner {
}
