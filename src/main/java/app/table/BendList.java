package app.table;

public class BendList {
}
