package app.reflect;

public class AbstractHandle {
}
