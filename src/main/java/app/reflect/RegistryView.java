package app.reflect;

public class RegistryView {
}
