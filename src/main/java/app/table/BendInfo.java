package app.table;

public class BendInfo {
}
