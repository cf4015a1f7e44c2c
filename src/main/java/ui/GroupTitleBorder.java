/*
 * TitledBorder for grouping panels, with an optional title color set right after construction;
 * other title settings keep TitledBorder's defaults.
 */
package ui;

import java.awt.Color;

import javax.swing.border.TitledBorder;

public class GroupTitleBorder extends TitledBorder {

    public GroupTitleBorder(String title) {
        super(title);
    }

    public GroupTitleBorder(String title, Color titleColor) {
        super(title);
        setTitleColor(titleColor);
    }
}
