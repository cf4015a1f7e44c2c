/*
 * Runs DrawFilterDialog.onSearch for each action event from the search control, with the event
 * passed unchanged.
 */
package miravio;

class DrawFilterSearchActionAdapter implements java.awt.event.ActionListener {
    private final DrawFilterDialog target;

    DrawFilterSearchActionAdapter(DrawFilterDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onSearch(e);
    }
}
