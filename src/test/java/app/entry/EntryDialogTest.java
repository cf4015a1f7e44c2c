/*
 * Checks the key-release handling of the text fields in EntryDialog by feeding synthetic release
 * events straight to each field's listeners. A rate field strips a typed letter, and the rate,
 * year and week fields stay empty after backspace clears them.
 */
package app.entry;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

import org.junit.Test;

public class EntryDialogTest {

    /** Releases a key in the field as Swing does, to its own key listeners. */
    private static void release(JTextField field, int keyCode) {
        KeyEvent e = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
        // Calling the listeners directly skips the event queue, so the handlers run synchronously
        // and the text can be asserted right after.
        for (KeyListener l : field.getKeyListeners())
            l.keyReleased(e);
    }

    @Test
    public void aRateFieldDropsALetterAndEachFieldStaysEmptyAfterItsLastCharacterIsDeleted() {
        EntryDialog dialog = new EntryDialog();
        try {
            dialog.rate1Field.setText("12x");
            release(dialog.rate1Field, KeyEvent.VK_X);
            assertEquals("12", dialog.rate1Field.getText());
            for (JTextField field : new JTextField[] {dialog.rate1Field, dialog.rate6Field, dialog.yearField, dialog.weekField}) {
                field.setText("");
                release(field, KeyEvent.VK_BACK_SPACE);
                assertEquals("", field.getText());
            }
        } finally {
            dialog.dispose();
        }
    }
}
