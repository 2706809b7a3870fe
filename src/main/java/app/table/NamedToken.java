package app.table;

/**
 * <p>
 * Title: NamedToken
 * </p>
 * <p>
 * Description: A token that carries a name
 * </p>
 */
final class NamedToken
{
    /**
     * Returns the underlying string
     * 
     * @return the name of the token
     */
    public String toString()
    {
        return text;
    }

    /**
     * Creates a new NamedToken from a string. The toString will return the
     * string
     * 
     * @param name the name of the token
     */
    NamedToken(String name)
    {
        // The name is kept as given, and toString returns it unchanged, null included.
        this.text=name;
    }

    private final String text;
}
