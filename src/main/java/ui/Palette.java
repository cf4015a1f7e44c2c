/*
 * Provides shared color constants in pairs that share a value: white for base and fields, light
 * gray for panels and highlights, gray for marked items and headers, and black for selected text.
 */
package ui;

import java.awt.Color;

public class Palette {

    public static final Color baseColor = Color.WHITE;
    public static final Color fieldColor = Color.WHITE;

    public static final Color panelColor = Color.LIGHT_GRAY;
    public static final Color highlightColor = Color.LIGHT_GRAY;

    public static final Color markedColor = Color.GRAY;
    public static final Color headerBackground = Color.GRAY;

    public static final Color selectionTextColor = Color.BLACK;
}
