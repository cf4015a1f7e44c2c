/*
 * Lists record files in a folder picked from a combo of RecentFiles item names, filtered by search
 * text. refreshTable drives the flow: buildTable turns the selected name into the item's path,
 * loadRows lists the matching files, collectEntries opens each one as a RecordFile to read its
 * name, size and date, and toRows sorts them by name. buildTable then formats the size column and
 * wraps the rows in an EntryTable. The table and its scroll pane are replaced on every refresh, so
 * the focus link, the key listener and the selection mode are set again each time.
 */
package app.dialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import miravio.EntryTable;
import ui.NameFileFilter;
import ui.NumberFormatter;
import ui.Palette;
import ui.StyledButton;

public class SearchPanel extends JPanel {
    /**
     * Row count at which the table keeps its fixed height. It is set to 6 in the static
     * initializer; smaller tables shrink to fit their rows.
     */
    private static int maxVisibleRows;
    StyledButton searchButton;
    StyledButton refreshButton;
    JComboBox folderCombo;
    JLabel folderLabel;
    JLabel searchLabel;
    JLabel iconLabel;
    public JTextField searchField;
    EntryTable table;
    JScrollPane tableScroll;
    int mode;
    private RecentFiles model;
    /**
     * Refilled by collectEntries; loadRows reads this field rather than the method's return value.
     */
    private Vector entries;
    private String folder;
    private String selectedName;
    private String filterText;
    private int tableWidth;
    private int tableHeight;
    boolean multiSelection;
    Component nextFocus;
    private String errorTitle;

    /**
     * Both constructors assign the same defaults. This one then replaces mode and multiSelection
     * before initComponents, which matters because initComponents builds RecentFiles from mode and
     * buildTable reads multiSelection.
     */
    public SearchPanel(int mode, boolean multiSelection) {
        searchButton = new StyledButton(DialogUtil.getIcon(decode("")));
        refreshButton = new StyledButton(DialogUtil.getIcon(decode("")));
        folderCombo = null;
        folderLabel = new JLabel();
        searchLabel = new JLabel();
        iconLabel = null;
        searchField = new JTextField();
        table = null;
        tableScroll = new JScrollPane();
        this.mode = 0;
        model = null;
        entries = null;
        folder = "";
        selectedName = "";
        filterText = "";
        tableWidth = 432;
        tableHeight = 145;
        this.multiSelection = false;
        nextFocus = null;
        errorTitle = decode("");
        this.mode = mode;
        this.multiSelection = multiSelection;

        try {
            initComponents();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public SearchPanel() {
        searchButton = new StyledButton(DialogUtil.getIcon(decode("")));
        refreshButton = new StyledButton(DialogUtil.getIcon(decode("")));
        folderCombo = null;
        folderLabel = new JLabel();
        searchLabel = new JLabel();
        iconLabel = null;
        searchField = new JTextField();
        table = null;
        tableScroll = new JScrollPane();
        mode = 0;
        model = null;
        entries = null;
        folder = "";
        selectedName = "";
        filterText = "";
        tableWidth = 432;
        tableHeight = 145;
        multiSelection = false;
        nextFocus = null;
        errorTitle = decode("");

        try {
            initComponents();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Order matters here. The model and the folder combo must exist before refreshTable, because
     * buildTable reads the combo's selection to choose the folder.
     */
    private void initComponents() throws Exception {
        setBackground(new Color(228, 244, 210));
        setBounds(new Rectangle(6, 20, 480, 275));
        setLayout(null);
        model = new RecentFiles(mode);
        refreshButton.setBounds(new Rectangle(419, 24, 43, 26));
        add(refreshButton, null);
        refreshButton.setNextFocusableComponent(searchField);
        folderCombo = createFolderCombo(model.items);
        folderCombo.setNextFocusableComponent(refreshButton);
        folderCombo.setBounds(new Rectangle(141, 29, 276, 22));
        add(folderCombo, null);
        folderCombo.addActionListener(new FolderComboListener(this));
        folderLabel.setFont(new Font(decode(""), Font.BOLD, 12));
        folderLabel.setRequestFocusEnabled(false);
        folderLabel.setText(decode(""));
        folderLabel.setBounds(new Rectangle(30, 26, 70, 27));
        add(folderLabel, null);
        searchLabel.setFont(new Font(decode(""), Font.BOLD, 12));
        searchLabel.setRequestFocusEnabled(false);
        searchLabel.setText(decode(""));
        searchLabel.setBounds(new Rectangle(30, 69, 185, 27));
        add(searchLabel, null);
        searchField.setBounds(new Rectangle(220, 72, 238, 21));
        add(searchField, null);
        searchField.addKeyListener(new ReleaseKeyListener(this));
        tableScroll.getViewport().setBackground(Color.white);
        tableScroll.setBounds(new Rectangle(27, 112, tableWidth, tableHeight));
        refreshTable();
        if (table != null) {
            tableScroll.getViewport().add(table, null);
            add(tableScroll, null);
        }
        iconLabel = new JLabel(DialogUtil.getIcon(decode("")));
        iconLabel.setBounds(new Rectangle(101, 27, 34, 22));
        iconLabel.setRequestFocusEnabled(false);
        add(iconLabel, null);
        refreshButton.setBounds(new Rectangle(419, 24, 43, 26));
        refreshButton.setNextFocusableComponent(searchField);
        refreshButton.addActionListener(new RefreshButtonListener(this));
    }

    /**
     * Rebuilds from the current folder and filter, then revalidates so the new scroll pane is laid
     * out.
     */
    void onRefresh(ActionEvent e) {
        refreshTable();
        validate();
    }

    /**
     * First removes a disallowed character just before the caret. If that changed the text, it
     * beeps, warns, writes back the cleaned text and returns without refreshing; for example,
     * "ab$" with the caret at 3 becomes "ab". Otherwise Enter (10), Backspace (8) or an accepted
     * character refreshes the table and links the field's focus to the new table.
     */
    void onSearchKey(KeyEvent e) {
        String s1 = new String(searchField.getText());
        String s2 = new String(removeCharBefore(s1, searchField.getCaretPosition()));
        int i = e.getKeyCode();
        char c = e.getKeyChar();
        if (s2.compareTo(s1) != 0) {
            getToolkit().beep();
            DialogUtil.showWarning(decode(""), errorTitle);
            searchField.setText(s2);
            return;
        }
        if (i == 10 || i == 8 || c == '_' || c == '-' || c == 'ñ' || c == 'Ñ' || isDigitChar(c) || isAsciiLetter(c)) {
            refreshTable();
            searchField.setNextFocusableComponent(table);
            validate();
        }
    }

    /**
     * Opens a modal detail dialog for the combo's current item, so show returns only after that
     * dialog is disposed.
     */
    void onOpenDetail(ActionEvent e) {
        ItemInfo itemInfo = findItem(folderCombo.getSelectedItem());
        DetailDialog detailDialog = new DetailDialog(new JDialog(), itemInfo, true);
        detailDialog.show();
    }

    /**
     * Tab (9) passes focus on. Right (39) and Left (37) move the selected row down or up by one
     * and select column 0; they do nothing at the last or first row.
     */
    void onTableKey(KeyEvent e) {
        int rowIndex = 0;
        int keyCode = e.getKeyCode();
        if (keyCode == 9) {
            table.transferFocus();
        }
        else if (keyCode == 39) {
            rowIndex = table.getSelectedRow();
            if (rowIndex < table.getRowCount() - 1) {
                table.setRowSelectionInterval(rowIndex + 1, rowIndex + 1);
                table.setColumnSelectionInterval(0, 0);
            }
        }
        else if (keyCode == 37) {
            rowIndex = table.getSelectedRow();
            if (rowIndex > 0) {
                table.setRowSelectionInterval(rowIndex - 1, rowIndex - 1);
                table.setColumnSelectionInterval(0, 0);
            }
        }
    }

    /**
     * Combo entries are item names in model order; with duplicate names, the lookups by name
     * resolve to the first match.
     */
    private JComboBox createFolderCombo(Vector items) {
        JComboBox comboBox = new JComboBox();

        for (int i = 0; i < items.size(); ++i) {
            ItemInfo itemInfo = (ItemInfo) items.get(i);
            comboBox.addItem(itemInfo.name);
        }

        return comboBox;
    }

    /**
     * Builds a fresh table for the current combo item and search text. Text that is empty after
     * trimming counts as no filter; any other text is passed on untrimmed.
     */
    private EntryTable buildTable() {
        String[] hdrs = {decode(""), decode(""), decode("")};
        Object[][] rows = (Object[][]) null;
        EntryTable dstbl = (EntryTable) null;
        folder = findItemValue(folderCombo.getSelectedItem());
        Object[][] srcrows;

        if (searchField.getText().trim().equals("")) {
            srcrows = loadRows(folder, hdrs.length, "");
        }
        else {
            srcrows = loadRows(folder, hdrs.length, searchField.getText());
        }

        int i;
        EntryTable dstbl2;

        // Column 1 still holds the Long sizes from toRows here. A size of -1 becomes a decoded
        // label and other sizes go through NumberFormatter. This has to come after sorting,
        // because sortRows parses that column as a number.
        if (srcrows != null) {
            NumberFormatter numFormatter = new NumberFormatter();
            for (i = 0; i < srcrows.length; ++i) {
                if (new Long(srcrows[i][1].toString()) == -1L) {
                    srcrows[i][1] = decode("");
                }
                else {
                    srcrows[i][1] = NumberFormatter.format(new Long(srcrows[i][1].toString()).longValue());
                }
            }
            dstbl2 = new EntryTable(srcrows, hdrs);
            // The first row is selected whenever there are rows; multiSelection widens the
            // selection mode and keeps row 0 selected.
            if (srcrows.length > 0) {
                dstbl2.setRowSelectionInterval(0, 0);
                if (multiSelection) {
                    dstbl2.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                    dstbl2.setRowSelectionInterval(0, 0);
                }

            }
        }
        else {
            // A null row set means no table: the panel drops its table and the search field is
            // cleared.
            dstbl2 = null;
            searchField.setText("");
        }
        return dstbl2;
    }

    /**
     * Scans for the first item whose name equals obj and returns its path. It returns an empty
     * string when nothing matches or obj is null. Example: items A:/x and B:/y with obj "B" stop
     * at index 1 and return "/y".
     */
    private String findItemValue(Object obj) {
        String s = "";
        int i = 0;
        ItemInfo itemInfo = new ItemInfo();
        boolean flag = false;

        while (i < model.items.size() && !flag) {

            itemInfo = (ItemInfo) model.items.get(i);
            if (itemInfo.name.equals(obj)) {
                flag = true;
            }
            else {
                flag = false;
            }
            ++i;
        }

        return (flag ? itemInfo.path : "");

    }

    private boolean isUpperAsciiCode(int i) {
        return i >= 65 && i <= 90;
    }

    /**
     * True for char codes 65 ('A') through 122 ('z') inclusive, the same range that
     * removeCharBefore keeps.
     */
    private boolean isAsciiLetter(char c) {
        return c >= 65 && c <= 'z';
    }

    private boolean isDigitCode(int i) {
        return i >= 48 && i <= 57;
    }

    private boolean isDigitChar(char c) {
        return c >= 48 && c <= 57;
    }

    /**
     * Returns null when the folder does not exist. Files that match both the name filter and the
     * extension become rows. With no match and an empty filter, it shows a message and returns
     * null. With a non-empty filter, it falls back to every file with the extension, shows a
     * message and clears the search field. If that also finds nothing, it returns null without a
     * message.
     */
    public Object[][] loadRows(String fpath, int hdrsize, String fname) {
        fpath += "";
        File dir = new File(fpath);
        String afilenames[] = (String[]) null;
        String filenames[] = (String[]) null;
        Object[][] rows = (Object[][]) null;

        if (!dir.exists()) {
            return (Object[][]) null;
        }

        if (dir.listFiles(new NameFileFilter(fname, DialogUtil.getExtension())).length > 0) {
            filenames = dir.list(new NameFileFilter(fname, DialogUtil.getExtension()));
            collectEntries(filenames, fpath);
            rows = toRows(entries, hdrsize);
        }
        else {
            if (fname.length() == 0) {
                DialogUtil.showMessage((Frame) null, decode(""), errorTitle);
                rows = (Object[][]) null;
            }
            else {
                rows = (Object[][]) null;
                afilenames = dir.list(new NameFileFilter("", DialogUtil.getExtension()));
                if (afilenames.length > 0) {
                    DialogUtil.showMessage((Frame) null, decode(""), errorTitle);

                    collectEntries(afilenames, fpath);
                    rows = toRows(entries, hdrsize);
                    searchField.setText("");
                }
            }
        }

        return rows;
    }

    /**
     * Builds one row per EntryInfo: the name, the size as a Long and the date text. Only two or
     * more rows are sorted.
     */
    private Object[][] toRows(Vector data, int hdrsize) {
        Object[][] rows = new Object[data.size()][hdrsize];
        EntryInfo entryinfo = new EntryInfo();

        for (int i = 0; i < data.size(); ++i) {
            entryinfo = (EntryInfo) data.get(i);
            rows[i][0] = entryinfo.name;
            rows[i][1] = new Long(entryinfo.size);
            rows[i][2] = entryinfo.date;
        }

        if (data.size() > 1) {
            return sortRows(rows, data.size());
        }
        else {
            return rows;
        }
    }

    /**
     * Bubble sort by String.compareTo on column 0, which orders by character code and case, so "B"
     * comes before "a". Each pass moves the largest remaining name to position i, so i shrinks by
     * one. It stops after a pass with no swaps. Example: "b","a" swaps on the first pass, and the
     * second pass compares nothing and ends.
     */
    private Object[][] sortRows(Object[][] args, int len) {
        boolean swapped = true;
        int i = len - 1;
        String tmpstring = "";
        long tmplong = 0L;
        String tmpdate = "";

        while (swapped) {
            swapped = false;
            for (int j = 0; j < i; ++j) {
                if (args[j][0].toString().compareTo(args[j + 1][0].toString()) > 0) {
                    tmpstring = args[j][0].toString();
                    tmplong = new Long(args[j][1].toString()).longValue();
                    tmpdate = args[j][2].toString();
                    args[j][0] = args[j + 1][0];
                    args[j][1] = args[j + 1][1];
                    args[j][2] = args[j + 1][2];
                    args[j + 1][0] = tmpstring;
                    args[j + 1][1] = new Long(tmplong);
                    args[j + 1][2] = tmpdate;
                    swapped = true;
                }
            }

            --i;
        }

        return args;
    }

    /**
     * Joins two SimpleDateFormat renderings of the same date with a separator; both patterns and
     * the separator come from decode.
     */
    private String formatDate(Date date) {
        String s = "";
        String s1 = "";
        s = new SimpleDateFormat(decode("")).format(date);
        s1 = new SimpleDateFormat(decode("")).format(date);
        return new StringBuffer().append(s).append(decode("")).append(s1).toString();
    }

    /**
     * Replaces the table and its scroll pane instead of reusing them; nextFocus is applied again
     * because the new table has no focus link yet.
     */
    public void refreshTable() {
        table = buildTable();
        if (nextFocus != null) {
            setNextFocus(nextFocus);
        }

        if (table != null) {
            if (tableScroll != null) {
                tableScroll.validate();
                remove(tableScroll);
                if (getGraphics() != null) {
                    update(getGraphics());
                }
            }
            tableScroll = null;
            tableScroll = new JScrollPane();
            tableScroll.getViewport().setBackground(new Color(241, 255, 247));
            tableScroll.setRequestFocusEnabled(false);
            tableScroll.setEnabled(false);
            tableScroll.setFocusable(false);
            // Six or more rows keep the fixed 145-pixel height and scroll. Fewer rows get their
            // own height plus one extra row and 5 pixels; for example, 3 rows of 16 pixels give
            // 16*4+5 = 69.
            if (table.getRowCount() >= maxVisibleRows) {
                tableScroll.setBounds(new Rectangle(27, 112, tableWidth, tableHeight));
            }
            else if (table.getRowCount() < maxVisibleRows) {
                Rectangle rectangle = table.getCellRect(0, 0, true);
                tableScroll.setBounds(new Rectangle(27, 112,
                        tableWidth, rectangle.height * (table.getRowCount() + 1) + 5));
                table.setPreferredScrollableViewportSize(

                        new Dimension(tableWidth, rectangle.height * (table.getRowCount() + 1)));
            }

            tableScroll.getViewport().add(table, null);
            tableScroll.getViewport().setVisible(true);
            add(tableScroll, null);
            validate();
            table.getTableHeader().setBackground(Palette.headerBackground);
            table.addKeyListener(new SearchKeyAdapter(this));
            validate();
        }
        else if (tableScroll != null) {
            tableScroll.getViewport().setVisible(false);
            remove(tableScroll);
            tableScroll = null;
            if (getGraphics() != null) {
                update(getGraphics());
            }
        }

        if (table != null) {
            table.setRequestFocusEnabled(true);
        }
    }

    /**
     * Returns the first item whose name equals obj. It reads index 0 before looping, so the model
     * must hold at least one item.
     */
    private ItemInfo findItem(Object obj) {
        int i = 0;
        ItemInfo info = new ItemInfo();
        Vector vector = model.items;
        boolean flag = ((ItemInfo) vector.get(i)).name.equals(obj);

        while (i <= vector.size() && !flag) {
            ++i;
            flag = ((ItemInfo) vector.get(i)).name.equals(obj);

        }

        return (flag ? (ItemInfo) vector.get(i) : null);
    }

    /**
     * Resets entries. For each file name, it keeps the part before the first occurrence of the
     * indexOf argument as the base name and opens a RecordFile for it in path. Only files that
     * open add an EntryInfo, holding the record's name, size and formatted creation date; each
     * file is closed afterwards.
     */
    private Vector collectEntries(String collections[], String path) {
        String s = "";
        File collectionfile = null;
        entries = new Vector();
        Object collection = null;
        if (collections.length > 0) {
            for (int i = 0; i < collections.length; i++) {
                s = collections[i].substring(0, collections[i].indexOf(""));
                RecordFile indexset = new RecordFile(path, s);
                if (indexset.open()) {
                    EntryInfo
                            entryinfo = new EntryInfo();
                    entryinfo.name = indexset.getRecord().getName();
                    entryinfo.size = indexset.getRecord().getSize();
                    entryinfo.date = formatDate(indexset.getRecord().getCreatedDate());
                    indexset.close();
                    indexset.finalize();
                    collectionfile = null;
                    entries.addElement(entryinfo);
                }

            }

        }

        return entries;
    }

    /**
     * Returns the column 0 names of all selected rows, an empty array when none is selected, or
     * null when there is no table.
     */
    public String[] getSelectedValues() {
        if (table != null) {
            int i[] = table.getSelectedRows();
            String selectednames[] = new String[i.length];
            for (int j = 0; j < i.length; j++) {
                selectednames[j] = table.getValueAt(i[j], 0).toString();
            }
            return selectednames;
        }
        return null;
    }

    /**
     * Returns the name of the first selected row, or null when there is no table or no selection.
     */
    public String getSelectedValue() {
        if (table != null) {
            int i = table.getSelectedRow();
            if (i != -1) {
                return table.getValueAt(i, 0).toString();
            }
        }
        else {
            return null;
        }

        return null;
    }

    /**
     * Returns the path of the combo's current item, or an empty string if no item name matches.
     */
    public String getSelectedDescription() {
        return findItemValue(folderCombo.getSelectedItem());
    }

    /**
     * Counts every entry in dir, not only files with the extension, and returns true when there is
     * at least one.
     */
    public boolean hasFiles(String dir) {
        if (new File(dir).listFiles().length > 0) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Removes the character just before position i unless it is a digit, a char code from 65 to
     * 122, ñ, Ñ, '-' or '_'. An i of 0 returns s unchanged. Example: "a$b" with i = 2 gives "ab".
     */
    private String removeCharBefore(String s, int i) {
        char c = 0;
        if (i == 0) {
            return s;
        }
        int l1 = s.length();
        c = s.charAt(i - 1);
        String s1 = new String(s);

        if ((c < 48 || c > 57) &&
                (c < 65 || c > 122) &&
                c != 'ñ' && c != 'Ñ' &&
                c != '-' && c != '_') {
            String s2 = s.substring(0, i - 1);
            s1 = new StringBuffer().append(s2).append(s.substring(i, l1)).toString();
        }

        return s1;

    }

    /**
     * Stores comp so that refreshTable can link each rebuilt table to it, and links the current
     * table now if there is one.
     */
    public void setNextFocus(Component comp) {
        nextFocus = comp;
        if (table != null) {
            table.setNextFocusableComponent(nextFocus);
        }
    }

    // Decodes an XOR-obfuscated string literal.
    private static String decode(String s) {
        // Uses the same index-mod-5 XOR as DetailDialog.decode but with different key characters,
        // so each class decodes only its own literals.
        char[] ac = s.toCharArray();
        for (int i = 0, j = ac.length; i < j; ++i) {
            char c = ac[i];
            char c1;
            switch (i % 5) {
                case 0:
                    c1 = 'J';
                    break;

                case 1:
                    c1 = '*';
                    break;

                case 2:
                    c1 = 'o';
                    break;

                case 3:
                    c1 = 'f';
                    break;

                default:
                    c1 = '8';
                    break;
            }
            ac[i] = (char) (c ^ c1);
        }
        return new String(ac);
    }

    static {
        maxVisibleRows = 6;
    }
}
