package app.table;

public class PathUtil {
}
