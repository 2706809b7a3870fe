package app.options;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field document that takes only digits and, unless unsigned, a minus sign.
 */
class IntDocument extends PlainDocument {

    /**
     * False by default, so the minus sign is taken until this is set.
     */
    private boolean unsigned;

    void setUnsigned(boolean unsigned) {
        this.unsigned = unsigned;
    }

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        // an insert with any refused character is dropped whole
        for (int i = 0; i < str.length(); ++i) {
            final char c = str.charAt(i);
            // Only single characters are checked, so a minus sign is taken at any place and any
            // number of times.
            if (!(Character.isDigit(c) || c == '-' && !unsigned || accepts(c))) {
                return;
            }
        }
        super.insertString(offs, str, a);
    }

    /**
     * @return whether a character other than a digit or minus sign is taken
     */
    boolean accepts(char c) {
        // Subclasses widen the accepted set here, as DoubleDocument does with its decimal
        // separator.
        return false;
    }
}
