package app.reflect;

/**
 * The cursor of the library: walks a snapshot of elements. It serves every loop form its callers
 * use: ok()/current()/next(), hasNext() then next() and advance(), and begin()/hasNext()/next()/
 * release(). next() returns the current element and moves on; an advance() right after it does not
 * move again.
 */
public class ArrayCursor<T> {
    private final Object[] elements;
    private int position;
    /**
     * Set by next() so that an advance() straight after it does not skip an element.
     */
    private boolean moved;

    public ArrayCursor(final Object[] elements) {
        this.elements = elements;
    }

    public boolean ok() {
        return this.position < this.elements.length;
    }

    public boolean hasNext() {
        return this.ok();
    }

    public boolean hasCurrent() {
        return this.ok();
    }

    public T current() {
        // Unchecked cast of whatever the array holds; past the end this throws
        // ArrayIndexOutOfBoundsException.
        return (T)this.elements[this.position];
    }

    public T next() {
        final T element = this.current();
        this.position++;
        this.moved = true;
        return element;
    }

    public void advance() {
        if (!this.moved) {
            // Example: for a, b, next() returns a and moves to b; the following advance() stays on
            // b.
            this.position++;
        }
        this.moved = false;
    }

    public void begin() {
        this.position = 0;
        this.moved = false;
    }

    /** Lets go of the element next() returned; the walk goes on with the one after it. */
    public void release() {
        this.moved = false;
    }

    public int size() {
        return this.elements.length;
    }
}
