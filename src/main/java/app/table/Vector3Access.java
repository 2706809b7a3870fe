package app.table;

public class Vector3Access {
}
