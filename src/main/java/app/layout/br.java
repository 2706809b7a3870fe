package app.layout;

public class br {
}
