/*
 * Calls DrawProgressDialog.onResultsAction whenever the results button fires, passing the event
 * through unchanged to the dialog.
 */
package miravio;

class DrawProgressDialog_resultsButton_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_resultsButton_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onResultsAction(e);
    }
}
