/*
 * Forwards each action event from the high-low button to highLowActionPerformed on the main
 * dialog, passing the event unchanged.
 */
package miravio;

class LottoMainDialog_highLowButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_highLowButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.highLowActionPerformed(e);
    }
}
