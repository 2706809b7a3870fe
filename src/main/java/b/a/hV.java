package b.a;

/**
 * Port-handler role of a configurable item.
 */
public interface hV {
}
