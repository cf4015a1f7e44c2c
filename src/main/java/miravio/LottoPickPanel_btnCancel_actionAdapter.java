/*
 * Sends each action from the cancel button to btnClearActionPerformed on the pick panel, so a
 * cancel click runs the panel's clear handler.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LottoPickPanel_btnCancel_actionAdapter implements ActionListener {

    private final LottoPickPanel target;

    LottoPickPanel_btnCancel_actionAdapter(LottoPickPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        target.btnClearActionPerformed(evt);
    }
}
