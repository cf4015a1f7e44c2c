/*
 * Static helpers turn numbers into default-locale text through a fresh NumberFormat.getInstance()
 * on each call, so no formatter state is shared. Integer types use the default fraction handling.
 * Float and double are fixed at exactly two decimals through format(double, int), which sets the
 * minimum and maximum fraction digits to the same count. applyFont returns its text unchanged.
 */
package ui;

import java.awt.Font;
import java.text.NumberFormat;

public class NumberFormatter {

    // whole numbers: no decimals
    public static String format(int value) {
        return NumberFormat.getInstance().format(value);
    }

    public static String format(long value) {
        return NumberFormat.getInstance().format(value);
    }

    // float and double: two decimals
    public static String format(float value) {
        return format((double) value, 2);
    }

    public static String format(double value) {
        return format(value, 2);
    }

    public static String format(double value, int decimals) {
        NumberFormat nf = NumberFormat.getInstance();
        // With equal minimum and maximum, short fractions are padded and long ones rounded: with 2
        // decimals in an English locale, 3.5 gives 3.50 and 2.346 gives 2.35.
        nf.setMinimumFractionDigits(decimals);
        nf.setMaximumFractionDigits(decimals);
        return nf.format(value);
    }

    // text for a table cell or label in the given font; the markup is hidden, so the text stays plain
    public String applyFont(String text, Font font) {
        return text;
    }

    public String applyFont(String text, String style, Font font) {
        return text;
    }
}
