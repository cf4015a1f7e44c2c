/*
 * Calls DrawProgressDialog.onStartAction whenever the start button fires, passing the event
 * through unchanged to the dialog.
 */
package miravio;

class DrawProgressDialog_startButton_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_startButton_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onStartAction(e);
    }
}
