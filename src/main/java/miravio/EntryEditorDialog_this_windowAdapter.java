/*
 * Binds EntryEditorDialog's own window to the dialog and handles two events only. Activation,
 * deactivation and closed notifications after disposal are not listened for.
 */
package miravio;

class EntryEditorDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final EntryEditorDialog target;

    EntryEditorDialog_this_windowAdapter(EntryEditorDialog target) { this.target = target; }

    /**
     * Opening calls onWindowActivated; close requests call onWindowClosing.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowActivated(e);
    }

    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
