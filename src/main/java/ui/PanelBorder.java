/*
 * Creates a TitledBorder from a title alone, with its default border, position and font.
 */
package ui;

import javax.swing.border.TitledBorder;

public class PanelBorder extends TitledBorder {

    public PanelBorder(String title) {
        super(title);
    }
}
