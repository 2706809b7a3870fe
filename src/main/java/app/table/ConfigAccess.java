package app.table;

public class ConfigAccess {
}
