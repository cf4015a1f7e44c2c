/*
 * Calls DrawProgressDialog.onSettingsAction whenever the settings button fires, passing the event
 * through unchanged to the dialog.
 */
package miravio;

class DrawProgressDialog_settingsButton_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_settingsButton_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onSettingsAction(e);
    }
}
