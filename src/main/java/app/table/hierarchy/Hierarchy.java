package app.table.hierarchy;

public class Hierarchy {
}
