package miravio;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.swing.JTextField;

import org.junit.Test;

public class DrawNumberFieldsTest {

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
}
