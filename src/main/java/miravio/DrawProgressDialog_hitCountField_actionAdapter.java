/*
 * Calls DrawProgressDialog.onHitCountFieldAction whenever the hit-count field fires an action
 * event, passing that event through unchanged.
 */
package miravio;

class DrawProgressDialog_hitCountField_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_hitCountField_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onHitCountFieldAction(e);
    }
}
