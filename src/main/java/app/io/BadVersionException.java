package app.io;

public class BadVersionException {
}
