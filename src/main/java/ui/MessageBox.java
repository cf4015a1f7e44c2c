/*
 * Static wrappers over JOptionPane for information, warning and yes/no dialogs; each blocks until
 * closed, and confirm answers are mapped to this class's own YES and NO.
 */
package ui;

import java.awt.Component;

import javax.swing.JOptionPane;

public class MessageBox {

    /**
     * These values are not JOptionPane's answer codes, so callers compare with MessageBox.YES, not
     * JOptionPane.YES_OPTION.
     */
    public static final int YES = 1;
    public static final int NO = 2;

    private static void tell(Component owner, String message, String title, int type) {
        JOptionPane.showMessageDialog(owner, message, title, type);
    }

    // 1 = yes, 2 = no (also when the box is closed)
    private static int question(Component owner, String message, String title) {
        int answer = JOptionPane.showConfirmDialog(owner, message, title, JOptionPane.YES_NO_OPTION);
        return answer == JOptionPane.YES_OPTION ? YES : NO;
    }

    public static void showMessage(Component owner, String message, String title) {
        tell(owner, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * A null owner makes JOptionPane use its default frame as the parent.
     */
    public static void showMessage(String message, String title) {
        tell(null, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showWarning(Component owner, String message, String title) {
        tell(owner, message, title, JOptionPane.WARNING_MESSAGE);
    }

    public static int confirm(Component owner, String message, String title) {
        return question(owner, message, title);
    }

    public static int confirm(String message, String title) {
        return question(null, message, title);
    }

    // message texts by code; the texts are hidden
    public static String messageText(int code) {
        return "";
    }
}
