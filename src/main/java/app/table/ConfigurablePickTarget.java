package app.table;

public class ConfigurablePickTarget {
}
