package app.table;

/**
 * Only selects a constructor of RealizerConfigRegistry; callers pass null.
 */
public class ConfigAccess {
}
