/*
 * Lists, beside a JFileChooser, the files of one type in the folder picked or shown there, each
 * with a page count read by that type's reader. The chooser's directory and selected-file changes,
 * focus on the table and the refresh button all lead to the static update, which relists the
 * folder into the parallel files vector and table model. commit copies the rows picked in the
 * table into entries, which getEntries returns. While approveState is 1, property changes leave
 * the list alone.
 */
package app.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Panel shown beside the folder list of a FileChooserDialog: the data files of the
 * chosen type found in the chosen folder, each with the pages its reader counts.
 */
public class FileChooserAccessory extends JPanel implements PropertyChangeListener {

    /** 1 while the chooser approves the selection; the list is then left as it is. */
    int approveState = 0;

    private JFileChooser chooser;
    private int fileType;
    private String extension;
    /**
     * Folder listed now; update compares the chosen folder with it to skip relisting the same
     * folder.
     */
    private File folder = null;
    /**
     * One {folder, name[, pages]} row per table row, in the same order, so a table row index is
     * also an index into this vector.
     */
    private Vector files = new Vector();
    private Object[][] entries = new Object[0][];

    private DefaultTableModel model = new DefaultTableModel(new Object[] {"", ""}, 0);
    private JTable table = new JTable(model);
    private JScrollPane scrollPane = new JScrollPane(table);
    private JButton refreshButton = new JButton();

    /**
     * @param chooser the dialog this panel is shown in
     * @param args [0] file type 0..9, [1] start path, [2] 0 = one file, else several,
     *             [3] unused here, [4] extension of the files of that type
     */
    public FileChooserAccessory(JFileChooser chooser, Object[] args) {
        this.chooser = chooser;
        // args[0] and args[2] must be Integers; any other type throws ClassCastException here.
        this.fileType = ((Integer) args[0]).intValue();
        // Lowercased once here so that update can match file names without regard to case.
        this.extension = args[4].toString().toLowerCase();

        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(220, 200));
        // With no editor for Object cells the table never starts editing, so the name and page
        // cells stay read-only.
        table.setDefaultEditor(Object.class, null);
        if (((Integer) args[2]).intValue() == 0) {
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        } else {
            table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }
        table.addFocusListener(new FocusGainHandler(this));
        refreshButton.addActionListener(new AccessoryRefreshRelay(this));
        refreshButton.addFocusListener(new FocusForwarder(this));
        add(scrollPane, BorderLayout.CENTER);
        add(refreshButton, BorderLayout.SOUTH);

        chooser.setFileFilter(new DirectoryFileFilter(fileType));
        // The chooser reports every property change here; propertyChange keeps only directory and
        // selected-file changes.
        chooser.addPropertyChangeListener(this);
    }

    /**
     * Lists the chosen folder again if it is not the one listed.
     */
    public void update() {
        update(this, false, getSelection(this));
    }

    /**
     * Takes the selected files as the entries.
     */
    public void commit() {
        // getSelectedRows gives view indices; they match the files vector because no row sorter is
        // set, so view and model rows coincide.
        int[] rows = table.getSelectedRows();
        entries = new Object[rows.length][];
        for (int i = 0; i < rows.length; i++) {
            entries[i] = (Object[]) files.elementAt(rows[i]);
        }
    }

    /**
     * @return one row {folder, file name[, pages]} for each committed file
     */
    public Object[][] getEntries() {
        return entries;
    }

    void handleFocus(FocusEvent event) {
        update(this, false, getSelection(this));
    }

    public void propertyChange(PropertyChangeEvent event) {
        if (approveState == 1) {
            return;
        }
        String property = event.getPropertyName();
        if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(property)
                || JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(property)) {
            // A null selection means that no row is selected again after the relist.
            update(this, false, null);
        }
    }

    /**
     * Lists the files of the chosen folder (always when rescan is true) and selects
     * the file named selection again.
     */
    static void update(FileChooserAccessory acc, boolean rescan, Object selection) {
        File dir = acc.chosenFolder();
        // rescan forces a relist of an unchanged folder; a null folder is always relisted, which
        // just empties the list.
        if (!rescan && dir != null && dir.equals(acc.folder)) {
            return;
        }
        acc.folder = dir;
        // Both lists are emptied together so that their indices stay aligned.
        acc.files.clear();
        acc.model.setRowCount(0);
        if (dir != null) {
            File[] list = dir.listFiles();
            // listFiles gives null when the folder cannot be read; the list then stays empty.
            if (list != null) {
                // Sorting File objects orders them by path name, so the rows come out in path-name
                // order.
                Arrays.sort(list);
                for (int i = 0; i < list.length; i++) {
                    String name = list[i].getName();
                    // Both sides are lowercased, so an extension given as .Dat matches both
                    // DATA.DAT and data.dat.
                    if (list[i].isFile() && name.toLowerCase().endsWith(acc.extension)) {
                        Object[] row = acc.readEntry(dir, name);
                        acc.files.addElement(row);
                        // A type with no reader gives a two-element row, which is shown with an
                        // empty page cell.
                        acc.model.addRow(new Object[] {name, row.length > 2 ? row[2] : ""});
                    }
                }
            }
        }
        for (int i = 0; i < acc.files.size(); i++) {
            // setRowSelectionInterval replaces the selection, so if several rows had the same name
            // the last one would stay selected; a null selection matches none.
            if (((Object[]) acc.files.elementAt(i))[1].equals(selection)) {
                acc.table.setRowSelectionInterval(i, i);
            }
        }
    }

    /**
     * @return the name of the selected file, or null
     */
    static Object getSelection(FileChooserAccessory acc) {
        // getSelectedRow gives the lowest selected index, so with several rows selected only the
        // first name is kept.
        int row = acc.table.getSelectedRow();
        if (row < 0) {
            return null;
        }
        return ((Object[]) acc.files.elementAt(row))[1];
    }

    static void pause(FileChooserAccessory acc, int millis) {
        try {
            // Sleeps on the calling thread; an interruption ends the wait early and is only
            // printed.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The folder picked in the chooser's list, else the folder it shows.
     */
    private File chosenFolder() {
        File selected = chooser.getSelectedFile();
        // A folder picked in the list takes precedence, so its files show before the chooser
        // enters it.
        if (selected != null && selected.isDirectory()) {
            return selected;
        }
        return chooser.getCurrentDirectory();
    }

    /**
     * Reads the pages of one file with the reader of the chosen type.
     *
     * @return {folder, file name, pages}, or {folder, file name} for a type with no reader
     */
    private Object[] readEntry(File dir, String name) {
        String path = new File(dir, name).getPath();
        int pages = 0;
        // Types 1 to 7 each have a reader; any other type skips reading and gets no page count.
        switch (fileType) {
            case 1:
                pages = new FileStats(name, dir.getPath()).pages;
                break;
            case 2:
                // Each listed file is opened and closed again on every relist.
                PageFile pageFile = new PageFile(path);
                pages = pageFile.getPageCount();
                pageFile.close();
                break;
            case 3:
                pages = new DataStats(name, dir.getPath()).pages;
                break;
            case 4:
                pages = new SummaryStats(name, dir.getPath()).pages;
                break;
            case 5:
                pages = new CombinationStats(name, dir.getPath()).pages;
                break;
            case 6:
                pages = new TicketFile(path).getRecordCount();
                break;
            case 7:
                MultiPartDataReader reader = new MultiPartDataReader(path);
                pages = reader.getTotalBlocks();
                reader.closeInput();
                break;
            default:
                return new Object[] {dir.getPath(), name};
        }
        return new Object[] {dir.getPath(), name, Integer.valueOf(pages)};
    }
}
