package app.table;

public class ConfigurationRegistry {
}
