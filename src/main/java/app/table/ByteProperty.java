/*
 * Gets and sets one byte-valued property on a given PickTarget.
 */
package app.table;

public interface ByteProperty
{
    byte getValue(PickTarget target);

    void setValue(PickTarget target, byte value);
}
