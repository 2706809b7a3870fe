/*
 * Holds three mutable double coordinates and is created through the constructor that takes an
 * access token.
 */
package app.table;

final class Vector3
{
    double x;
    double y;
    double z;

    private Vector3()
    {
    }

    Vector3(Vector3Access access)
    {
        this();
    }
}
