package app.options;

import java.awt.Color;

/**
 * Writes colors as text in a ColorOptionItem format style and reads such text back.
 */
class ColorConverter {

    private final int style, options;

    ColorConverter(int style, int options) {
        this.style = style;
        this.options = options;
    }

    String format(Color c) {
        return format(c, style, options);
    }

    /**
     * @return "#rrggbb" ("#aarrggbb" with alpha) or "r,g,b" ("r,g,b,a" with alpha)
     */
    static String format(Color c, int style, int options) {
        final boolean alpha = (options & ColorOptionItem.OPTION_ALPHA) != 0;
        if (style == ColorOptionItem.STYLE_RGB) {
            return c.getRed() + "," + c.getGreen() + "," + c.getBlue() + (alpha ? "," + c.getAlpha() : "");
        }
        // Any style but STYLE_RGB, 0 included, gives hex; with alpha the alpha byte comes first:
        // (255,0,0,128) gives "#80ff0000", and without alpha the mask gives "#ff0000".
        return alpha ? String.format("#%08x", c.getRGB()) : String.format("#%06x", c.getRGB() & 0xffffff);
    }

    /**
     * Reads text of either style, with or without alpha.
     *
     * @throws IllegalArgumentException if the text is no color
     */
    Color parse(String text) {
        final String s = text.trim();
        if (s.matches("#\\p{XDigit}{6}(\\p{XDigit}{2})?")) {
            // Long.parseLong because "ffffffff" is past the int range; the cast keeps the bits,
            // and 9 characters mean alpha is present.
            return new Color((int) Long.parseLong(s.substring(1), 16), s.length() == 9);
        }
        final String[] parts = s.split(",");
        if (parts.length == 3 || parts.length == 4) {
            // Alpha stays 255 when only three parts are given; values outside 0..255 make Color
            // throw IllegalArgumentException.
            final int[] c = {0, 0, 0, 255};
            for (int i = 0; i < parts.length; ++i) {
                // Non-numbers throw NumberFormatException, which is an IllegalArgumentException
                // too.
                c[i] = Integer.parseInt(parts[i].trim());
            }
            return new Color(c[0], c[1], c[2], c[3]);
        }
        throw new IllegalArgumentException("Not a color: " + text);
    }
}
