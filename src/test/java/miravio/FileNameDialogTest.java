/*
 * Checks FileNameDialog.removeInvalidCharAt, which drops the character just before the caret only
 * when that character cannot appear in a file name. With the caret at 0 it leaves the text
 * unchanged.
 */
package miravio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileNameDialogTest {

    @Test
    public void theCharacterBeforeTheCaretIsDroppedOnlyWhenANameCannotHoldIt() {
        FileNameDialog dialog = new FileNameDialog();
        try {
            assertEquals("ab", dialog.removeInvalidCharAt("a*b", 2));
            assertEquals("a-b", dialog.removeInvalidCharAt("a-b", 2));
            // the caret before the first character (Home): nothing stands before it
            assertEquals("ab", dialog.removeInvalidCharAt("ab", 0));
        } finally {
            dialog.dispose();
        }
    }
}
