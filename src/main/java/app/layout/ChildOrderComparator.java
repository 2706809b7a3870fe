package app.layout;

public class ChildOrderComparator {
}
