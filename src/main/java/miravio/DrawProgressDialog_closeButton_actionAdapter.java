/*
 * Delivers action events from DrawProgressDialog's close button to its onCloseAction method, using
 * the dialog reference fixed at construction.
 */
package miravio;

class DrawProgressDialog_closeButton_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_closeButton_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onCloseAction(e);
    }
}
