package app.table;

public class ViewHints {
}
