package app.layout;

public class Transform {
}
