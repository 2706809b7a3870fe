package app.table;

public class ViewFinder {
}
