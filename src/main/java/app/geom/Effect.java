package app.geom;

public class Effect {
}
