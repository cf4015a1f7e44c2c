package ui;

import java.awt.Color;

public class Colors {

    public static final Color fieldBackground = Color.WHITE;
    public static final Color light = Color.WHITE;
    public static final Color gridBackground = Color.WHITE;

    public static final Color background = Color.LIGHT_GRAY;
    public static final Color dialogBackground = Color.LIGHT_GRAY;
    public static final Color windowBackground = Color.LIGHT_GRAY;
    public static final Color panelBackground = Color.LIGHT_GRAY;
    public static final Color panel = Color.LIGHT_GRAY;
    public static final Color disabled = Color.LIGHT_GRAY;
    public static final Color disabledBackground = Color.LIGHT_GRAY;
    public static final Color muted = Color.LIGHT_GRAY;
    public static final Color progressBackground = Color.LIGHT_GRAY;

    public static final Color accent = Color.GRAY;
    public static final Color primary = Color.GRAY;
    public static final Color highlight = Color.GRAY;
    public static final Color header = Color.GRAY;
    public static final Color headerColor = Color.GRAY;
    public static final Color headerBackground = Color.GRAY;
    public static final Color tableHeader = Color.GRAY;
    public static final Color headerForeground = Color.WHITE;

    public static final Color border = Color.BLACK;
    public static final Color lineColor = Color.BLACK;
    public static final Color textColor = Color.BLACK;
    public static final Color TITLE_FOREGROUND = Color.BLACK;
}
