/*
 * Radio button whose normal and selected icons both come from GameState.loadIcon with decoded
 * resource names. It shows one image when unselected and the other when selected, in place of the
 * default look-and-feel circle.
 */
package miravio;

import javax.swing.JRadioButton;

public class IconRadioButton extends JRadioButton {

    /**
     * XORs each character with one of five fixed keys, chosen by index modulo 5.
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
                key = (char)30;
                break;
            case 1:
                key = (char)81;
                break;
            case 2:
                key = (char)61;
                break;
            case 3:
                key = (char)57;
                break;
            default:
                key = (char)94;
                break;
        }
        buffer[posn] = (char)(chr ^ key);
    }
    return new String(buffer);
}

    public IconRadioButton() {
        // The selected icon is set before the normal one; the two calls do not depend on each
        // other.
        setSelectedIcon(GameState.loadIcon(decodeString("")));
        setIcon(GameState.loadIcon(decodeString("")));
    }
}
