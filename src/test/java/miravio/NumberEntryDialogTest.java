/*
 * Exercises the number field of NumberEntryDialog when no entries are saved. The down button
 * leaves it empty, typing 3 is expected to turn the value into 1, and confirmEntry with an empty
 * field must return without throwing.
 */
package miravio;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;

import ui.NumberField;

public class NumberEntryDialogTest {

    @Test
    public void withNoEntriesSavedTheDownArrowADigitAndOkWork() throws Exception {
        NumberEntryDialog dialog = new NumberEntryDialog();
        try {
            Field f = NumberEntryDialog.class.getDeclaredField("numberField");
            f.setAccessible(true);
            NumberField number = (NumberField) f.get(dialog);
            number.downButton.doClick();
            assertEquals("", number.getValue());
            number.textField.setText("3");
            KeyEvent e = new KeyEvent(number.textField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_3, '3');
            // The listeners are called directly, so the handler runs at once and the value can be
            // checked on the next line.
            for (KeyListener l : number.textField.getKeyListeners())
                l.keyReleased(e);
            assertEquals("1", number.getValue());

            number.textField.setText("");
            Method confirm = NumberEntryDialog.class.getDeclaredMethod("confirmEntry");
            confirm.setAccessible(true);
            // An exception from the private method would surface as an InvocationTargetException
            // and fail the test, so reaching finally is the check.
            confirm.invoke(dialog);
        } finally {
            dialog.dispose();
        }
    }
}
