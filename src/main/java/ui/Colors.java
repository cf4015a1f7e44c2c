/*
 * Named colors for the Swing screens; every name maps to one of four standard AWT colors, and
 * several names share a value, so recoloring one role means changing its own constant.
 */
package ui;

import java.awt.Color;

public class Colors {

    public static final Color fieldBackground = Color.WHITE;
    public static final Color light = Color.WHITE;
    public static final Color gridBackground = Color.WHITE;

    public static final Color background = Color.LIGHT_GRAY;
    public static final Color disabledBackground = Color.LIGHT_GRAY;
    public static final Color muted = Color.LIGHT_GRAY;
    public static final Color progressBackground = Color.LIGHT_GRAY;

    public static final Color accent = Color.GRAY;
    public static final Color highlight = Color.GRAY;
    public static final Color headerBackground = Color.GRAY;
    public static final Color headerForeground = Color.WHITE;

    public static final Color border = Color.BLACK;
    public static final Color textColor = Color.BLACK;
}
