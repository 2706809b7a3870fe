/*
 * Contract for writing an item's value to an object stream, reading it back, and converting a
 * value from one item to another.
 */
package app.table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface ValueCodec {
   void writeValue(DebugFlags item, Object value, ObjectOutputStream out) throws IOException;

   Object readValue(DebugFlags item, ObjectInputStream in) throws IOException;

   Object convertValue(DebugFlags item, Object value, DebugFlags target);
}
