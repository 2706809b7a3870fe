package app.table;

public class RealizerConfig {
}
