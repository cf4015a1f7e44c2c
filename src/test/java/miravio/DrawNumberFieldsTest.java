/*
 * Tests duplicate-number handling in the number fields of LottoEntryDialog and LottoDialog,
 * reaching private fields and methods through reflection. A number in one field survives focus
 * loss while the other fields are empty, and it is cleared when another field already holds it.
 * Work that may show a modal message box runs on a separate thread, while the test thread disposes
 * any other showing JDialog. A last test checks that releasing backspace leaves the text of an
 * amount field unchanged.
 */
package miravio;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.Test;

public class DrawNumberFieldsTest {

    /**
     * Reads a private field by name from the dialog's own class; getDeclaredField does not search
     * superclasses, so the field must be declared there.
     */
    private static JTextField field(Object dialog, String name) throws Exception {
        Field f = dialog.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (JTextField) f.get(dialog);
    }

    @Test
    public void aNumberStaysInTheFirstFieldWhileTheOthersAreEmptyAndIsClearedWhenRepeated() throws Exception {
        LottoEntryDialog entry = new LottoEntryDialog();
        LottoDialog picks = new LottoDialog(null, 0, false);
        try {
            JTextField first = field(entry, "number1Field");
            JTextField second = field(entry, "number2Field");
            first.setText("7");
            entry.number1Field_focusLost(null);
            assertEquals("7", first.getText());
            second.setText("7");
            entry.number2Field_focusLost(null);
            assertEquals("", second.getText());

            picks.pickField1.setText("7");
            picks.onFirstFieldFocusLost(null);
            assertEquals("7", picks.pickField1.getText());
        } finally {
            entry.dispose();
            picks.dispose();
        }
    }

    @Test
    public void aRepeatedPickIsClearedWhileOtherFieldsAreEmpty() throws Exception {
        LottoDialog picks = new LottoDialog(null, 0, false);
        try {
            picks.pickField1.setText("7");
            picks.pickField2.setText("7");
            Method collect = LottoDialog.class.getDeclaredMethod("collectPicks");
            collect.setAccessible(true);
            // collectPicks may open a modal message box that blocks, so it runs off the test
            // thread. Meanwhile the loop below closes any dialog other than picks until the thread
            // ends.
            Thread run = new Thread(() -> {
                try {
                    collect.invoke(picks);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            });
            run.start();
            while (run.isAlive()) {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w != picks && w.isShowing())
                        w.dispose();
                Thread.sleep(20);
            }
            assertEquals("7", picks.pickField1.getText());
            assertEquals("", picks.pickField2.getText());
        } finally {
            picks.dispose();
        }
    }

    @Test
    public void anAmountKeepsItsDigitsWhenAControlKeyIsReleased() throws Exception {
        LottoEntryDialog entry = new LottoEntryDialog();
        try {
            field(entry, "yearField").setText("2026");
            field(entry, "weekField").setText("5");
            JTextField amount = field(entry, "amountField");
            // A filled amount and an empty one are both tried, and neither may change when
            // backspace is released.
            for (String text : new String[] {"12", ""}) {
                amount.setText(text);
                KeyEvent e = new KeyEvent(amount, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_BACK_SPACE, '\b');
                for (KeyListener l : amount.getKeyListeners())
                    l.keyReleased(e);
                assertEquals(text, amount.getText());
            }
        } finally {
            entry.dispose();
        }
    }
}
