/*
 * Creates plain JButtons from an icon or text; every constructor only passes its content on to
 * JButton.
 */
package ui;

import javax.swing.Icon;
import javax.swing.JButton;

public class StyledButton extends JButton {

    public StyledButton(Icon icon) {
        super(icon);
    }

    public StyledButton(Icon icon, int style) {
        super(icon);
    }

    public StyledButton(String text) {
        super(text);
    }
}
