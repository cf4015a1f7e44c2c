/*
 * Calls DrawProgressDialog.onNumberPickerAction whenever the number-picker button fires, passing
 * the event through unchanged to the dialog.
 */
package miravio;

class DrawProgressDialog_numberPickerButton_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_numberPickerButton_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onNumberPickerAction(e);
    }
}
