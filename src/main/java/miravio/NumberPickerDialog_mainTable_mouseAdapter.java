/*
 * Relays only completed clicks on a NumberPickerDialog table. Presses, releases and motion keep
 * MouseAdapter's empty defaults, so the dispatcher never sees a drag.
 */
package miravio;

/**
 * Clicks go to the static dispatcher, with the dialog passed explicitly.
 */
class NumberPickerDialog_mainTable_mouseAdapter extends java.awt.event.MouseAdapter {
    private final NumberPickerDialog target;

    NumberPickerDialog_mainTable_mouseAdapter(NumberPickerDialog target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        NumberPickerDialog.dispatchMouseClick(target, e);
    }
}
