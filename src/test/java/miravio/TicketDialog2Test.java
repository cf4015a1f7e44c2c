/*
 * Tests the range and index handling of TicketDialog2 through its private fields. Each of the
 * fourteen pick fields, pick00 to pick61, must show a message box and clear itself when left
 * holding 99. With no tickets stored, the index field is expected to settle at 1 for each digit
 * typed and to stay empty after the down button when cleared.
 */
package miravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.Test;

import ui.NumberField;

public class TicketDialog2Test {

    /** Takes the focus from the field as Swing does and closes the message box it shows. */
    private static boolean leave(JTextField field, TicketDialog2 dialog) throws Exception {
        // Focus listeners may show a modal box that blocks, so they run on their own thread.
        // Meanwhile this thread closes any other showing JDialog and records that a box appeared.
        Thread focus = new Thread(() -> {
            for (FocusListener l : field.getFocusListeners())
                l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
        });
        focus.start();
        boolean shown = false;
        while (focus.isAlive()) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w != dialog && w.isShowing()) {
                    w.dispose();
                    shown = true;
                }
            Thread.sleep(20);
        }
        return shown;
    }

    @Test
    public void everyPickFieldRefusesANumberOutOfRangeWhenLeft() throws Exception {
        TicketDialog2 dialog = new TicketDialog2();
        try {
            for (int row = 0; row < 7; row++)
                for (int col = 0; col < 2; col++) {
                    // Field names are built from row and column, so a renamed field fails here
                    // with NoSuchFieldException.
                    Field f = TicketDialog2.class.getDeclaredField("pick" + row + col);
                    f.setAccessible(true);
                    JTextField field = (JTextField) f.get(dialog);
                    field.setText("99");
                    assertTrue(f.getName(), leave(field, dialog));
                    assertEquals(f.getName(), "", field.getText());
                }
        } finally {
            dialog.dispose();
        }
    }

    @Test
    public void withoutTicketsTheIndexFieldTakesAnyNumberAndCanBeCleared() throws Exception {
        TicketDialog2 dialog = new TicketDialog2();
        try {
            Field f = TicketDialog2.class.getDeclaredField("indexField");
            f.setAccessible(true);
            NumberField index = (NumberField) f.get(dialog);
            for (String typed : new String[] {"3", "1", "0"}) {
                index.setValue(typed);
                // The key code is VK_0 plus the digit, which works because VK_0 to VK_9 are
                // consecutive.
                dialog.onIndexKey(new KeyEvent(index.textField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0 + typed.charAt(0) - '0', typed.charAt(0)));
                assertEquals(typed, "1", index.getValue());
            }
            index.setValue("");
            dialog.closeButton_focusLost(null);
            index.downButton.doClick();
            assertEquals("", index.getValue());
        } finally {
            dialog.dispose();
        }
    }
}
