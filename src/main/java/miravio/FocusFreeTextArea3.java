package miravio;

import javax.swing.JTextArea;

class FocusFreeTextArea3 extends JTextArea {
    private final DrawSelectionDialog owner;

    FocusFreeTextArea3(DrawSelectionDialog owner) {
        this.owner = owner;
    }

    public boolean isManagingFocus() {
        return false;
    }
}
