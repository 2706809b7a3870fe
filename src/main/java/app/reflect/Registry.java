package app.reflect;

public class Registry {
}
