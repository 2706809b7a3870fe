package app.table;

public class FrameFilters {
}
