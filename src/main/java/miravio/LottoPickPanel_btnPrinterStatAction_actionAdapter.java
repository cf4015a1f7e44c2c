/*
 * Sends each action from the printer-status button to btnSaveActionPerformed on the pick panel, so
 * that click runs the panel's save handler.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LottoPickPanel_btnPrinterStatAction_actionAdapter implements ActionListener {

    private final LottoPickPanel target;

    LottoPickPanel_btnPrinterStatAction_actionAdapter(LottoPickPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        target.btnSaveActionPerformed(evt);
    }
}
