/*
 * Passes each help action to DrawFilterDialog.onHelp on the dialog fixed at construction time.
 */
package miravio;

class DrawFilterHelpActionAdapter implements java.awt.event.ActionListener {
    private final DrawFilterDialog target;

    DrawFilterHelpActionAdapter(DrawFilterDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onHelp(e);
    }
}
