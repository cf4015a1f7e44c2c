/*
 * Calls DrawProgressDialog.onStopAction whenever the stop button fires, passing the event through
 * unchanged to the dialog.
 */
package miravio;

class DrawProgressDialog_stopButton_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_stopButton_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onStopAction(e);
    }
}
