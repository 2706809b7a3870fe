package app.layout;

public class BooleanMapper {
}
