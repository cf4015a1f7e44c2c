/*
 * JTextArea bound to a RecordEditDialog owner; its only change is answering false to Swing's
 * focus-management query.
 */
package miravio;

import javax.swing.JTextArea;

class FocusFreeTextArea extends JTextArea {
    private final RecordEditDialog owner;

    FocusFreeTextArea(RecordEditDialog owner) {
        this.owner = owner;
    }

    public boolean isManagingFocus() {
        return false;
    }
}
