/*
 * Calls DrawProgressDialog.onTotalFieldAction whenever the total field fires an action event,
 * passing that event through unchanged.
 */
package miravio;

class DrawProgressDialog_totalField_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_totalField_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onTotalFieldAction(e);
    }
}
