/*
 * Creates a vertical scroll bar that spans a NumberSpinner's value range.
 */
package ui;

import javax.swing.JScrollBar;

public class ValueScrollBar extends JScrollBar {

    // a spin arrow over the field's range
    public ValueScrollBar(NumberSpinner field) {
        // It starts at minValue with an extent of zero, so the value can reach maxValue itself.
        super(VERTICAL, field.minValue, 0, field.minValue, field.maxValue);
    }
}
