package app.table;

public class DebugFlags {
}
