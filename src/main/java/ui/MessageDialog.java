/*
 * Wraps MessageBox calls for a fixed owner, message and title. showMessage only displays the
 * message, while showConfirm stores MessageBox.confirm's answer in result for callers to compare
 * with yesValue.
 */
package ui;

import java.awt.Component;

public class MessageDialog {

    /**
     * Stays 0 until showConfirm runs, since only showConfirm writes it.
     */
    public int result;
    public int yesValue = MessageBox.YES;

    private Component owner;
    private String message;
    private String title;

    public MessageDialog(Component owner, String message, String title, boolean modal) {
        this.owner = owner;
        this.message = message;
        this.title = title;
    }

    public void showMessage() {
        MessageBox.showMessage(owner, message, title);
    }

    public void showConfirm() {
        result = MessageBox.confirm(owner, message, title);
    }
}
