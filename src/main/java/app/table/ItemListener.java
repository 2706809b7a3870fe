package app.table;

public interface ItemListener {
}
