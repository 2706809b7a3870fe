package app.table;

public class FallbackConfigurationEntry {
}
