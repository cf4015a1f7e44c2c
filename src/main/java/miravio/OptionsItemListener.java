package miravio;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OptionsItemListener implements ItemListener {

    private final LottoPickPanel target;

    OptionsItemListener(LottoPickPanel target) {
        this.target = target;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        target.onHistorySelectionChanged(evt);
    }
}
