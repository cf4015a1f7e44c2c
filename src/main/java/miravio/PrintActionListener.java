/*
 * Calls PlayDialog's onPrintAction each time the attached control fires an action, passing the
 * event unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintActionListener implements ActionListener {

    private final PlayDialog form;

    PrintActionListener(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onPrintAction(e);
    }
}
