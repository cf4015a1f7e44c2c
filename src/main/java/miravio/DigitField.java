/*
 * Text field that removes any non-digit character just typed. When a positive minimum and maximum
 * are both set, it also clears the field and shows a message once the value falls out of range.
 * Both constructors register a DigitKeyListener, which reaches the private check through
 * validateKeyFor.
 */
package miravio;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import ui.MessageBox;

public class DigitField extends JTextField {
    
    /**
     * XORs each character with one of five fixed keys, chosen by the character's index modulo 5,
     * so applying it twice returns the input.
     */
    private static String decodeString(String encrypted) {
    char[] buffer = encrypted.toCharArray();
    int bufferLength = buffer.length;
    for (int index = 0; index < bufferLength; index++) {
        int posn = index;
        char chr = buffer[index];
        char key;
        switch (index % 5) {
            case 0:
                key = (char)84;
                break;
            case 1:
                key = (char)107;
                break;
            case 2:
                key = (char)100;
                break;
            case 3:
                key = (char)47;
                break;
            default:
                key = (char)21;
                break;
        }
        buffer[posn] = (char)(chr ^ key);
    }
    return new String(buffer);
}

    /**
     * Both bounds stay 0 with the no-argument constructor, and that turns the range check off.
     */
    int minValue = 0;
    int maxValue = 0;
    public DigitField() {
        try {
            // A failure while adding the listener is printed, not thrown, so the field is still
            // built.
            initListeners();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public DigitField(int min, int max) {
        minValue = min;
        maxValue = max;
        try {
            initListeners();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void initListeners() throws Exception {
        addKeyListener( new DigitKeyListener(this) );
    }

    private void validateKey(KeyEvent e) {
        // Empty text skips every check, so deleting the last character leaves nothing to validate.
        if (this.getText().length() == 0) return;
        // Arrow keys, Enter, Tab, Delete and Backspace pass through unchecked.
        if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE) return;
        char ch = e.getKeyChar();
        int pos = this.getCaretPosition();
        String currentStr = this.getText();
        if (Character.isDigit(ch) == false) {
            // Removes the character just before the caret; at caret 0 the first character is
            // removed instead. Example: text "12a" with caret 3 becomes "12" + "" = "12".
            if (pos == 0) pos = 1;
            this.setText(currentStr.substring(0, pos - 1) + currentStr.substring(pos, currentStr.length()));
            this.requestFocus();
        } else if (currentStr.length() > 0 && minValue > 0 && maxValue > 0) {
            int val = new Integer(currentStr).intValue();
            // The range is judged only once the text has as many digits as the maximum, or the
            // value is zero. With bounds 1 and 49: "5" is not judged yet, "50" is over 49 and is
            // cleared, and "0" is always cleared.
            if((currentStr.length() >= (new Integer(maxValue).toString()).length() || val == 0) && (val < minValue || val > maxValue || val == 0)) {
                // The message shows the minimum and maximum; the field is then emptied and focused
                // again.
                MessageBox.showMessage(decodeString("") + minValue + decodeString("") + maxValue + decodeString(""), decodeString(""));
                this.setText("");
                this.requestFocus();
            }
        }
    }

    /**
     * Lets the key listener run the key check
     */
    static void validateKeyFor(DigitField target, KeyEvent e) {
        target.validateKey(e);
    }
}
