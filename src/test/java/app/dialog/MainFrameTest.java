/*
 * Clicks every file-type radio button of MainFrame and checks that fileType follows. It then
 * checks that the two flag buttons set altFlag to 1 and back to 0.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import javax.swing.JRadioButton;

import org.junit.Test;

public class MainFrameTest {

    @Test
    public void eachRadioButtonChoosesItsFileTypeOrFlag() {
        MainFrame frame = new MainFrame();
        try {
            // file types 0..9: the left column from the top, then the right column
            JRadioButton[] types = {frame.jRadioButton9, frame.delimBButton, frame.jRadioButton10,
                    frame.jRadioButton15, frame.delimAButton, frame.delimCButton, frame.jRadioButton8,
                    frame.jRadioButton12, frame.jRadioButton16, frame.jRadioButton17};
            // from 9 down, so that every click changes the value
            for (int type = 9; type >= 0; type--) {
                types[type].doClick();
                // A button's array index is the fileType it must set, so the array's order is what
                // the test asserts.
                assertEquals(type, frame.fileType);
            }
            frame.delimDButton.doClick();
            assertEquals(1, frame.altFlag);
            frame.jRadioButton13.doClick();
            assertEquals(0, frame.altFlag);
        } finally {
            // The frame is disposed even when an assertion fails, so no window outlives the test.
            frame.dispose();
        }
    }
}
