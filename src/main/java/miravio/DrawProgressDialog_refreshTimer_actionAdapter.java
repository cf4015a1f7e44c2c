/*
 * Unlike the button adapters, this routes through the static DrawProgressDialog.forwardRefresh
 * with only the dialog; the event is discarded.
 */
package miravio;

class DrawProgressDialog_refreshTimer_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_refreshTimer_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        DrawProgressDialog.forwardRefresh(target);
    }
}
