package app.table;

public class CacheOwner {
}
