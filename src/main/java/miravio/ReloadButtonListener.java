/*
 * Routes every action event from its source to the LotoPlayDialog's onCancel handler and passes
 * the event through unchanged.
 */
package miravio;

class ReloadButtonListener implements java.awt.event.ActionListener {
    private final LotoPlayDialog target;

    ReloadButtonListener(LotoPlayDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onCancel(e);
    }
}
