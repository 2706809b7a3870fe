package app.model;

/**
 * The model an item's settings refer to.
 */
public class Model {
}
