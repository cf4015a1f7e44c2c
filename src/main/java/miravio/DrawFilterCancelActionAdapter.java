/*
 * Connects a DrawFilterDialog's cancel control to its onCancel method, passing each action event
 * straight through.
 */
package miravio;

class DrawFilterCancelActionAdapter implements java.awt.event.ActionListener {
    private final DrawFilterDialog target;

    DrawFilterCancelActionAdapter(DrawFilterDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onCancel(e);
    }
}
