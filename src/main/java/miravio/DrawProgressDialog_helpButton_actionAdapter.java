/*
 * Delivers action events from DrawProgressDialog's help button to onHelpAction on the dialog
 * captured when constructed.
 */
package miravio;

class DrawProgressDialog_helpButton_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_helpButton_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onHelpAction(e);
    }
}
