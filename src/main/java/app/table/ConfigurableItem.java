package app.table;

public class ConfigurableItem {
}
