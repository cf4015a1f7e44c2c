/*
 * Passes both focus transitions of its source to the bound LotteryDialog4: gaining focus calls
 * onFocusGained and losing it calls onFocusLost.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LotteryDialog4_resultTable_focusAdapter extends FocusAdapter {

    private final LotteryDialog4 form;

    LotteryDialog4_resultTable_focusAdapter(LotteryDialog4 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFocusLost(e);
    }
}
