package app.geom;

public class Profile {
}
