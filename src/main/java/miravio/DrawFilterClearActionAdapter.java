/*
 * Connects a DrawFilterDialog's clear control to its onClear method, passing each action event
 * straight through.
 */
package miravio;

class DrawFilterClearActionAdapter implements java.awt.event.ActionListener {
    private final DrawFilterDialog target;

    DrawFilterClearActionAdapter(DrawFilterDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onClear(e);
    }
}
