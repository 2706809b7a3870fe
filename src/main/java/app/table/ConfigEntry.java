package app.table;

public class ConfigEntry {
}
