package miravio;

/**
 * Clicks go to the static dispatcher, with the dialog passed explicitly.
 */
class ClickForwarderB extends java.awt.event.MouseAdapter {
    private final NumberPickerDialog target;

    ClickForwarderB(NumberPickerDialog target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        NumberPickerDialog.dispatchMouseClick(target, e);
    }
}
