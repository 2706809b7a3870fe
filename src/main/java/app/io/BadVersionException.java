package app.io;

import java.io.IOException;

/**
 * Thrown when stored state starts with a version that the reader does not know.
 */
public class BadVersionException extends IOException {
}
