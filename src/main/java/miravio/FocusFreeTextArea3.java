package miravio;

import javax.swing.JTextArea;

class FocusFreeTextArea3 extends JTextArea {
    private final RecordEditDialog owner;

    FocusFreeTextArea3(RecordEditDialog owner) {
        this.owner = owner;
    }

    public boolean isManagingFocus() {
        return false;
    }
}
