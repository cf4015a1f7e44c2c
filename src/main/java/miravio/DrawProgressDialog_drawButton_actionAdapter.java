/*
 * Delivers action events from DrawProgressDialog's draw button to onDrawAction on the dialog
 * captured when constructed.
 */
package miravio;

class DrawProgressDialog_drawButton_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_drawButton_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onDrawAction(e);
    }
}
