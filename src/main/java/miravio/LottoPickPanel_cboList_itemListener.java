/*
 * Hands every item event from the list combo, whatever its state change, to
 * cboList_itemStateChanged on the pick panel without filtering.
 */
package miravio;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LottoPickPanel_cboList_itemListener implements ItemListener {

    private final LottoPickPanel target;

    LottoPickPanel_cboList_itemListener(LottoPickPanel target) {
        this.target = target;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        target.cboList_itemStateChanged(evt);
    }
}
