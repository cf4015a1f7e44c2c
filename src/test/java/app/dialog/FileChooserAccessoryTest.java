/*
 * Writes one data file into a temporary folder, then lists the folder through FileChooserAccessory
 * the way its refresh button does on focus. It checks the page count shown for the file under two
 * file types, using the header counts each type reads.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileChooserAccessoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Lists the folder as the refresh button's focus does; the count column of each row. */
    private String[] listedCounts(int type) {
        JFileChooser chooser = new JFileChooser(folder.getRoot());
        // The first option selects the file type; the remaining options are left empty, zero or
        // null.
        FileChooserAccessory accessory = new FileChooserAccessory(chooser, new Object[] {type, "", 0, null, ""});
        // Component 1 is the refresh button and component 0 the scroll pane holding the table. The
        // listing runs from the button's focus listeners, so they are fired directly here instead
        // of moving real focus.
        JButton refresh = (JButton) accessory.getComponent(1);
        for (FocusListener l : refresh.getFocusListeners())
            l.focusGained(new FocusEvent(refresh, FocusEvent.FOCUS_GAINED));
        JTable table = (JTable) ((JScrollPane) accessory.getComponent(0)).getViewport().getView();
        String[] counts = new String[table.getRowCount()];
        for (int i = 0; i < counts.length; i++)
            counts[i] = table.getValueAt(i, 0) + "=" + table.getValueAt(i, 1);
        return counts;
    }

    @Test
    public void listsEachDataFileWithThePagesItsHeaderCounts() throws Exception {
        // laid out as ExportWriter writes: header (its name; key, other, extra counts), then 20 records
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder.getRoot(), "draws")));
        out.writeUTF("draws");
        out.writeInt(1);
        out.writeInt(6);
        out.writeUTF("");
        // The three counts are 12, 8 and 0. The two file types below add different pairs of them.
        out.writeLong(12);
        out.writeLong(8);
        out.writeLong(0);
        // Twenty record bodies match the 12 + 8 records the header declares.
        for (int i = 0; i < 20; i++)
            out.writeLong(1L << i);
        out.close();

        // sequence file: 12 + 8 records, 8 a page
        assertEquals("draws=3", listedCounts(1)[0]);
        // data file: 8 + 0 records, 6 a page
        assertEquals("draws=2", listedCounts(3)[0]);
    }
}
