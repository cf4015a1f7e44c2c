/*
 * Shows a grid of numbered icon cells in a Swing table and lets the user mark and unmark numbers
 * by mouse, keyboard or the public mark, clearMarks and restoreMarks calls. The constructor picks
 * a TicketModel for the grid shape, then setupTable builds the table through initDimensions, which
 * fills icons, creates headers and applies any preset marks. A cell's number comes from its row
 * and column via cellNumber, and parseCell maps a number back; both depend on the model's
 * column-major setting. Marked numbers live in markedCells, and a nonzero pattern restricts
 * through candidates which numbers may be marked. Each toggle swaps the cell's icon, and the mouse
 * and Enter paths may also refresh two optional labels with the mark count and the count of
 * six-number combinations.
 */
package miravio;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;

import model.TicketModel;
import ui.IconTable;
import ui.MessageBox;
import ui.NumberFormatter;

/**
 * Cell (0,0) never holds a number: cellNumber returns 0 there, and every toggle path skips it.
 */
public class BoardPanel extends JPanel {

    /**
     * When flag is true the table accepts input and uses the default TicketModel; otherwise the
     * model is built from i and the panel is 79 pixels shorter. countComponent and amountComponent
     * may be null and are cast to JLabel when used. Exceptions during setup are printed, not
     * rethrown, which leaves a partly built panel.
     */
    public BoardPanel(int i, long pattern, long marks, boolean flag, Component countComponent, Component amountComponent) {

        // Defaults are set before the try block so every field has a known value even if setup
        // fails.
        settings = null;
        markedCells = new Vector();
        candidates = new Vector();
        iconGrid = null;
        columnNames = null;
        rowCount = 0;
        columnCount = 0;
        enabled = true;
        table = null;
        scrollPane = null;
        try {
            countLabel = countComponent;
            amountLabel = amountComponent;
            enabled = flag;
            if (flag) {
                settings = new TicketModel();
            } else {
                settings = new TicketModel(i);
            }
            setupTable(i, marks, pattern);
            validate();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void setupTable(int i, long marks, long pattern)
            throws Exception {
        // Must be stored before initDimensions runs, because applyPattern checks the preset marks
        // against patternBits.
        patternBits = pattern;
        // With a null layout the table is placed by the explicit bounds set below.
        setLayout(null);
        initDimensions(i, patternBits, marks);
        border = BorderFactory.createBevelBorder(0, Color.white, Color.white, new Color(178, 178, 178), new Color(124, 124, 124));
        table.setBorder(border);
        table.setBackground(new Color(255, 255, 203));
        table.setFont(new Font(decryptString(""), 0, 14));
        table.setAutoscrolls(false);
        table.setOpaque(true);
        // With automatic column creation off, later model changes do not rebuild the column set.
        table.setAutoCreateColumnsFromModel(false);
        // 0 is JTable.AUTO_RESIZE_OFF, so columns keep their widths instead of stretching to fit.
        table.setAutoResizeMode(0);
        // Cell, row and column selection together allow rectangular selections, which handleMouse
        // toggles cell by cell.
        table.setCellSelectionEnabled(true);
        table.setColumnSelectionAllowed(true);
        table.setRowSelectionAllowed(true);
        table.setIntercellSpacing(new Dimension(settings.getCellSpacing(), settings.getCellSpacing()));
        table.setRowHeight(settings.getRowHeight());
        table.setGridColor(new Color(171, 203, 171));
        table.setSelectionBackground(new Color(171, 203, 171));
        table.setBounds(new Rectangle(0, 0, settings.getTableWidth(), settings.getTableHeight()));
        table.setEnabled(enabled);
        table.addMouseListener(new BoardMouseListener(this));
        table.addKeyListener(new BoardKeyListener(this));
        setBackground(new Color(228, 244, 210));
        setFont(new Font(decryptString(""), 1, 12));
        if (enabled) {
            setBounds(new Rectangle(25, 68, settings.getTableWidth(), settings.getTableHeight()));
        } else {
            setBounds(new Rectangle(25, 68, settings.getTableWidth(), settings.getTableHeight() - 79));
        }
        add(table);
    }

    /**
     * Called by BoardKeyListener; it works on the table's current selected row and column, which
     * are -1 when nothing is selected.
     */
    void handleKey(KeyEvent keyevent) {
        int i = 0;
        int j = 0;
        int k = 0;
        int l = -1;
        int keyCode = keyevent.getKeyCode();
        int column = table.getSelectedColumn();
        int row = table.getSelectedRow();
        // Enter toggles the selected cell
        if (keyCode == 10) {
            // For the corner cell the number is 0, so the l > 0 test below stops a toggle, but the
            // labels are still refreshed.
            l = cellNumber(row, column);
            // An empty candidates vector means every number may be marked; otherwise only numbers
            // in it.
            if (candidates.size() > 0 && containsItem(new Integer(l), candidates) || candidates.size() == 0) {
                if (l > 0) {
                    i = row;
                    j = column;
                    toggleCell(i, j, new Integer(l));
                }
                if (countLabel != null) {
                    ((JLabel) countLabel).setText((new Integer(getMarkedCount())).toString());
                }
                if (amountLabel != null) {
                    NumberFormatter numberformatter = new NumberFormatter();
                    ((JLabel) amountLabel).setText(NumberFormatter.format((new Long(countCombinations(getMarkedCount()))).longValue()));
                }
                // Enter on the bottom-right cell sends the selection back to the top-left.
                if (row == rowCount - 1 && column == columnCount - 1) {
                    table.changeSelection(0, 0, false, false);
                }
            }
        }
        // Tab leaves the table
        if (keyCode == 9) {
            // The selection is moved one column left before being cleared, then focus goes to the
            // parent container.
            if (column > -1) {
                table.changeSelection(row, column - 1, false, false);
            }
            table.clearSelection();
            getParent().requestFocus();
        }
        // Arrow keys skip the unused top-left corner cell
        switch (keyCode) {
            // 37 is VK_LEFT: when the selection is at row 0, column 1, it is set to column 2.
            case 37:
                i = row;
                j = column;
                k = j + 1;
                if (column == 1 && row == 0) {
                    table.changeSelection(i, k, false, false);
                }
                break;

            // 38 is VK_UP: when the selection is at column 0, row 1, it is set to row 2.
            case 38:
                i = row;
                j = column;
                k = i + 1;
                if (column == 0 && row == 1) {
                    table.changeSelection(k, j, false, false);
                }
                break;

            case 39:
                if (column == columnCount - 1 && row > 0) {
                }
                break;

            default:
                break;
        }
    }

    void handleMouse(MouseEvent mouseevent) {
        String s = "";
        // 16: left button toggles the selection, 4: right button shows the cell's results
        if (!table.isEnabled() || mouseevent.getModifiers() != 16) {
            if (mouseevent.getModifiers() == 4 && enabled) {
                // Row and column come from the click point.
                int j = table.rowAtPoint(mouseevent.getPoint());
                int k = table.columnAtPoint(mouseevent.getPoint());
                int i = cellNumber(j, k);
                // Six entries for ResultDialog: fixed texts alternate with the two values read
                // from GameState.results for this cell number, at indexes 1 and 2.
                String details[] = new String[6];
                details[0] = decryptString("");
                details[1] = decryptString("");
                details[2] = (new Integer(GameState.results[i][1])).toString();
                details[3] = decryptString("");
                details[4] = (new Integer(GameState.results[i][2])).toString();
                details[5] = decryptString("");
                // The dialog is not shown for the corner cell (0,0).
                if (j > 0 || k > 0) {
                    ResultDialog resultdialog = new ResultDialog(null, details, mouseevent.getPoint(), j, k, true);
                    resultdialog.show();
                }
            }
        } else {
            // Every pair of selected row and column is visited, so a dragged rectangle toggles
            // each number in it once, and already marked cells in it become unmarked.
            int columns[] = table.getSelectedColumns();
            int rows[] = table.getSelectedRows();
            for (int l = 0; l < rows.length; l++) {
                for (int m = 0; m < columns.length; m++) {
                    int number = cellNumber(rows[l], columns[m]);
                    if (candidates.size() > 0 && containsItem(new Integer(number), candidates) || candidates.size() == 0) {
                        if (number > 0) {
                            toggleCell(rows[l], columns[m], new Integer(number));
                        }
                    }
                }

            }

            // Both labels are refreshed when both exist, only the count label otherwise; with no
            // marks they are blanked instead of showing 0.
            if (countLabel != null && amountLabel != null) {
                if (getMarkedCount() > 0) {
                    ((JLabel) countLabel).setText((new Integer(getMarkedCount())).toString());
                    NumberFormatter numberformatter = new NumberFormatter();
                    ((JLabel) amountLabel).setText(NumberFormatter.format((new Long(countCombinations(getMarkedCount()))).longValue()));
                } else if (getMarkedCount() == 0) {
                    ((JLabel) countLabel).setText("");
                    ((JLabel) amountLabel).setText("");
                }
            } else if (countLabel != null) {
                if (getMarkedCount() > 0) {
                    ((JLabel) countLabel).setText((new Integer(getMarkedCount())).toString());
                } else if (getMarkedCount() == 0) {
                    ((JLabel) countLabel).setText("");
                }
            }
        }
        // Runs after every mouse event, so cells do not stay painted in the selection colour after
        // being toggled.
        table.clearSelection();
    }

    /**
     * Order matters: the icon grid and headers must exist before IconTable is built from them, and
     * applyPattern writes into that table.
     */
    private void initDimensions(int i, long pattern, long marks) {
        rowCount = settings.getRowCount();
        columnCount = settings.getColumnCount();
        fillGrid(pattern);
        initHeaders();
        table = new IconTable(iconGrid, columnNames);
        applyPattern(marks);
    }

    /**
     * Gives each of the columnCount columns a preferred width of 5.
     */
    private void setColumnWidths() {
        TableColumn tablecolumn = null;
        for (int i = 0; i < columnCount; i++) {
            tablecolumn = table.getColumnModel().getColumn(i);
            tablecolumn.setPreferredWidth(5);
        }

    }

    // Returns {column, row} of the given number, or {-1, -1} if it is not on the board
    private int[] parseCell(String s) {
        // Example, column-major with 10 rows and zero-based numbering: 23 gives column 2, row 3,
        // which cellNumber(3, 2) maps back to 23. Non-numeric text or a number outside 1 to
        // getMaxNumber yields {-1, -1}.
        int cell[] = new int[2];
        int j = 0;
        try {
            j = new Integer(s);
        } catch (NumberFormatException numberformatexception) {
            cell[0] = -1;
            cell[1] = -1;
            return cell;
        }
        j = j >= 1 && j <= settings.getMaxNumber() ? j : -1;
        if (j == -1) {
            cell[0] = -1;
            cell[1] = -1;
        } else {
            if (settings.isOneBased()) {
                // One-based numbering shifts the number down by one before it is split into column
                // and row.
                j--;
            }
            if (settings.isColumnMajor()) {
                cell[0] = j / rowCount;
                cell[1] = j % rowCount;
            } else if (!settings.isColumnMajor()) {
                cell[1] = j / columnCount;
                cell[0] = j % columnCount;
            }
        }
        return cell;
    }

    /**
     * Row-major example with 7 columns: row 2, column 3 gives 2*7+3 = 17. The corner and any
     * negative index give 0. The counts come from settings, not the cached fields.
     */
    private int cellNumber(int i, int j) {
        int k;
        if (!isEdge(i, j)) {
            if (settings.isColumnMajor()) {
                k = j * settings.getRowCount() + i;
            } else {
                k = i * settings.getColumnCount() + j;
            }
        } else {
            k = 0;
        }
        return k;
    }

    /**
     * Flips the number's membership in markedCells and puts the marked or unmarked icon at row i,
     * column j; the caller must pass the number that belongs to that cell.
     */
    private void toggleCell(int i, int j, Integer integer) {
        if (containsItem(integer, markedCells)) {
            removeMarked(integer);
            ImageIcon imageicon = cellIcon(i, j, false);
            table.setValueAt(imageicon, i, j);
        } else {
            addMarked(integer);
            ImageIcon markedIcon = cellIcon(i, j, true);
            table.setValueAt(markedIcon, i, j);
        }
    }

    private void addMarked(Object obj) {
        markedCells.addElement(obj);
    }

    private void removeMarked(Object obj) {
        // Vector.remove(Object) drops the first equal element, and Integer equality is by value.
        markedCells.remove(obj);
    }

    private boolean containsItem(Object obj, Vector vector) {
        boolean flag = false;
        if (vector.contains(obj)) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public int getMarkedCount() {
        int i = 0;
        return markedCells.size();
    }

    /**
     * With pattern 0 every cell gets an unmarked icon. Otherwise only the corner and the pattern's
     * numbers get icons, other entries stay null, and candidates becomes those numbers, which
     * later limits what can be marked.
     */
    private void fillGrid(long l) {
        int cell[] = new int[2];
        ImageIcon imageicon = null;
        iconGrid = new Object[rowCount][columnCount];
        if (l == 0L) {
            for (int i = 0; i < columnCount; i++)
                for (int j = 0; j < rowCount; j++) {
                    imageicon = cellIcon(j, i, false);
                    iconGrid[j][i] = imageicon;
                }

        } else {
            imageicon = cellIcon(0, 0, false);
            iconGrid[0][0] = imageicon;
            candidates = decodeCells(l);
            for (int k = 0; k < candidates.size(); k++) {
                // parseCell returns {column, row}, so the grid is indexed [cell[1]][cell[0]].
                cell = parseCell(candidates.get(k).toString());
                ImageIcon candidateIcon = cellIcon(cell[1], cell[0], false);
                iconGrid[cell[1]][cell[0]] = candidateIcon;
            }

        }
    }

    /**
     * One header per model column: a fixed prefix followed by the column index.
     */
    private void initHeaders() {
        int i = settings.getColumnCount();
        columnNames = new String[i];
        for (int j = 0; j < i; j++) {
            columnNames[j] = (new StringBuffer()).append(decryptString("")).append(j).toString();
        }
    }

    /**
     * The label is empty for the corner and the cell number otherwise; imageName turns it and the
     * marked flag into a resource name, looked up in lowercase relative to this class. A missing
     * resource yields an empty ImageIcon instead of an exception.
     */
    private ImageIcon cellIcon(int i, int j, boolean flag) {
        boolean unusedFlag = false;
        String s = "";
        int k = 0;
        int l = cellNumber(i, j);
        String label;
        if (l == 0) {
            label = "";
        } else if (l > 0 && l < 10) {
            label = (new StringBuffer()).append("").append((new Integer(l)).toString()).toString();
        } else {
            label = (new Integer(l)).toString();
        }
        // resourceClass is filled on first use and reused afterwards.
        java.net.URL art = (resourceClass == null ? (resourceClass = BoardPanel.class) : resourceClass).getResource(imageName(label, flag).toLowerCase());
        return art == null ? new ImageIcon() : new ImageIcon(art);
    }

    /**
     * True only for (0,0) or when either index is negative; any other non-negative pair is a
     * numbered cell.
     */
    private boolean isEdge(int i, int j) {
        if (j > 0 && i == 0 || j == 0 && i > 0 || j > 0 && i > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Four name families, marked or unmarked crossed with an enabled or disabled panel; within
     * each, the corner's empty label gets its own name and numbered cells embed the number between
     * a prefix and a suffix.
     */
    private String imageName(String s, boolean flag) {
        String name = "";
        if (flag) {
            if (enabled) {
                if (s.equals("")) {
                    name = (new StringBuffer()).append(decryptString("")).append(decryptString("")).append(decryptString("")).toString();
                } else {
                    name = (new StringBuffer()).append(decryptString("")).append(decryptString("")).append(s).append(decryptString("")).toString();
                }
            } else if (s.equals("")) {
                name = (new StringBuffer()).append(decryptString("")).append(decryptString("")).append(decryptString("")).toString();
            } else {
                name = (new StringBuffer()).append(decryptString("")).append(decryptString("")).append(s).append(decryptString("")).toString();
            }
        } else if (enabled) {
            if (s.equals("")) {
                name = (new StringBuffer()).append(decryptString("")).append(decryptString("")).append(decryptString("")).toString();
            } else {
                name = (new StringBuffer()).append(decryptString("")).append(decryptString("")).append(s).append(decryptString("")).toString();
            }
        } else if (s.equals("")) {
            name = (new StringBuffer()).append(decryptString("")).append(decryptString("")).append(decryptString("")).toString();
        } else {
            name = (new StringBuffer()).append(decryptString("")).append(decryptString("")).append(s).append(decryptString("")).toString();
        }
        return name;
    }

    /**
     * Toggles the number given as text under the same candidates rule as clicks. Empty text and
     * numbers that parseCell rejects change nothing. A number outside candidates shows a message
     * box when flag is true and is silently ignored otherwise. Labels are not refreshed here.
     */
    public void mark(String s, boolean flag) {
        int cell[] = new int[2];
        String text = s;
        if (text.equals("") || candidates.size() > 0 && containsItem(new Integer(text), candidates) || candidates.size() == 0) {
            if (!text.equals("")) {
                cell = parseCell(text);
            } else {
                cell[0] = -1;
                cell[1] = -1;
            }
            if (cell[0] != -1 && cell[1] != -1) {
                toggleCell(cell[1], cell[0], Integer.valueOf(text));
            }
        } else if (flag) {
            MessageBox.showMessage((Frame) null, decryptString(""), decryptString(""));
        }
    }

    public void clearMarks() {
        // The loop's update step removes element 0 only after its icon was reset, so each marked
        // cell is redrawn unmarked before it leaves markedCells, until the vector is empty.
        for (; markedCells.size() > 0; removeMarked(markedCells.get(0))) {
            int cell[] = parseCell(markedCells.get(0).toString());
            ImageIcon imageicon = cellIcon(cell[1], cell[0], false);
            table.setValueAt(imageicon, cell[1], cell[0]);
        }
        table.clearSelection();
    }

    /**
     * True when every number decoded from other is also decoded from l. If l decodes to nothing
     * the loop never runs and the result is true, so with no pattern any marks pass; an empty
     * other also passes.
     */
    private boolean containsAll(long l, long other) {
        Vector vector = decodeCells(l);
        Vector otherCells = decodeCells(other);
        boolean flag = true;
        int i = 0;
        while (vector.size() != 0 && i < otherCells.size() && flag)
            if (vector.contains(otherCells.get(i))) {
                flag = true;
                i++;
            } else {
                flag = false;
            }
        return flag;
    }

    /**
     * Applies preset marks during construction. Each decoded number is toggled: removed and drawn
     * unmarked if already marked, otherwise added and drawn marked. Nonzero marks outside
     * patternBits show a message box and change nothing; zero or negative marks do nothing.
     */
    private void applyPattern(long l) {
        Vector vector = new Vector();
        ImageIcon imageicon = null;
        int i = 1;
        boolean flag = containsAll(patternBits, l);
        if (l > 0L && flag) {
            Vector cells = decodeCells(l);
            for (int j = 0; j < cells.size(); j++) {
                int cell[] = parseCell(cells.get(j).toString());
                if (markedCells.size() > 0 && markedCells.contains(cells.get(j))) {
                    imageicon = cellIcon(cell[1], cell[0], false);
                    markedCells.removeElement(cells.get(j));
                } else if (markedCells.size() > 0 && !markedCells.contains(cells.get(j)) || markedCells.size() == 0) {
                    imageicon = cellIcon(cell[1], cell[0], true);
                    markedCells.addElement(cells.get(j));
                }
                table.setValueAt(imageicon, cell[1], cell[0]);
            }

        } else if (l > 0L && !flag) {
            MessageBox.showMessage((Frame) null, (new StringBuffer()).append(decryptString("")).append(vector.toString()).append(decryptString("")).toString(), decryptString(""));
        }
    }

    /**
     * Delegates to BitCounter and returns its numbers vector; parseCell later reads each entry
     * through toString, so entries must print as decimal numbers.
     */
    private Vector decodeCells(long l) {
        BitCounter bitcounter = new BitCounter(l);
        return bitcounter.numbers;
    }

    /**
     * Works the other way round: a BitCounter built from the marked numbers supplies its mask
     * field.
     */
    public long getMarkedBits() {
        BitCounter bitcounter = new BitCounter(markedCells);
        return bitcounter.mask;
    }

    public long getPatternBits() {
        return patternBits;
    }

    /**
     * Unlike applyPattern this only adds: numbers already marked stay as they are, so a second
     * call with the same value changes nothing. A value outside patternBits is ignored without a
     * message.
     */
    public void restoreMarks(long l) {
        Vector vector = null;
        ImageIcon imageicon = null;
        int i = 1;
        boolean flag = containsAll(patternBits, l);
        if (l > 0L && flag) {
            vector = decodeCells(l);
            for (int j = 0; j < vector.size(); j++) {
                int cell[] = parseCell(vector.get(j).toString());
                if (markedCells.size() > 0 && !markedCells.contains(vector.get(j)) || markedCells.size() == 0) {
                    imageicon = cellIcon(cell[1], cell[0], true);
                    markedCells.addElement(vector.get(j));
                    table.setValueAt(imageicon, cell[1], cell[0]);
                }
            }

        }
    }

    /**
     * fallingProduct(i) divided by 6! is the number of ways to choose 6 of i marked numbers.
     * Example: 8 marks give 8*7*6*5*4*3 = 20160, divided by 720 = 28. For 0 to 5 marks one factor
     * is zero, so the result is 0.
     */
    public long countCombinations(int i) {
        long l = 0L;
        l = fallingProduct(i) / factorial(6);
        return l;
    }

    /**
     * Product of 1 through i, and 1 for i <= 0; this class calls it only with 6, giving 720.
     */
    private long factorial(int i) {
        long l = 1L;
        for (int j = 1; j <= i; j++) {
            l *= j;
        }

        return l;
    }

    /**
     * Product of the six descending factors i down to i-5, the numerator of the six-of-i binomial
     * coefficient.
     */
    private long fallingProduct(int i) {
        long l = 1L;
        l = (long) (i * (i - 1)) * ((i - 2) * (i - 3)) * ((i - 4) * (i - 5));
        return l;
    }

    /**
     * Looks up a class by name and turns a missing class into NoClassDefFoundError, an unchecked
     * error, so callers need no try block.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    // XOR-decodes a string with a repeating five-value key
    private static String decryptString(String s) {
        // Works on a copy of the characters; the key depends only on each position mod 5, and
        // since XOR undoes itself the same routine also encodes.
        char chars[] = s.toCharArray();
        int i = chars.length;
        for (int j = 0; j < i; j++) {
            int k = j;
            char c = chars[k];
            int l;
            switch (j % 5) {
                case 0: // '\0'
                    l = 54;
                    break;

                case 1: // '\001'
                    l = 94;
                    break;

                case 2: // '\002'
                    l = 49;
                    break;

                case 3: // '\003'
                    l = 86;
                    break;

                default:
                    l = 30;
                    break;
            }
            chars[k] = (char) (c ^ l);
        }

        return new String(chars);
    }

    /**
     * Grid shape, numbering order, maximum number and table sizes all come from this model.
     */
    private TicketModel settings;
    /**
     * Integer numbers currently marked, in the order they were marked.
     */
    private Vector markedCells;
    /**
     * Numbers allowed to be marked; empty means no restriction.
     */
    private Vector candidates;
    /**
     * Value the candidates were decoded from, and the bound that applyPattern and restoreMarks
     * check marks against.
     */
    private long patternBits;
    private Component countLabel;
    private Component amountLabel;
    /**
     * Initial table data indexed [row][column], read when IconTable is built.
     */
    private Object iconGrid[][];
    private String columnNames[];
    private int rowCount;
    private int columnCount;
    /**
     * Chooses the icon family and whether the table takes input; right-click details are shown
     * only when true.
     */
    private boolean enabled;
    public IconTable table;
    JScrollPane scrollPane;
    Border border;
    static Class resourceClass;
}
