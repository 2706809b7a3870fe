package b.a;

/**
 * Label-handler role of a configurable item.
 */
public interface ak {
}
