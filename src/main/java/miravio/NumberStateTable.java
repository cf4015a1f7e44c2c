/*
 * Headerless grid table that keeps one state per row: normal, highlighted or marked.
 * getCellRenderer uses that state to pick one of three renderers, each built with its own palette
 * colour. toggleState switches a row between highlighted and marked. setStates copies new values
 * in place and makes the model rebuild the view. The states array is taken from the caller and not
 * copied, so the table and its creator share it.
 */
package miravio;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;

import ui.Palette;

public class NumberStateTable extends JTable {
    /**
     * Row state codes; package classes read them through the static getters at the end.
     */
    private static int STATE_NORMAL    = 0;
    private static int STATE_HIGHLIGHT = 1;
    private static int STATE_MARKED    = 2;

    /**
     * One entry per row, indexed by row number.
     */
    public  int[] states;
    /**
     * Each renderer is created once and reused for every cell in that state.
     */
    StatusCellRenderer normalRenderer      = new StatusCellRenderer(this, Palette.baseColor);
    StatusCellRenderer highlightRenderer   = new StatusCellRenderer(this, Palette.highlightColor);
    StatusCellRenderer markedRenderer      = new StatusCellRenderer(this, Palette.markedColor);
    boolean editing = false;
    int selectedRow = -1;
    int selectedColumn = 0;
    int[] savedStates;

    public NumberStateTable(VectorTableModel model, int[] initialStates, int length) {
        super(model);
        states = new int[length];
        // The array allocated from length is replaced at once, so initialStates sets the row count
        // and any later writes reach the caller's array too.
        states = initialStates;
        setShowHorizontalLines(false);
        setShowVerticalLines(false);
        setIntercellSpacing(new java.awt.Dimension(0, 1));
        setSelectionBackground(Palette.baseColor);
        setSelectionForeground(Palette.selectionTextColor);
        setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // Rows are 28 pixels high and separated by the 1-pixel vertical spacing, with no grid
        // lines and no header.
        setRowHeight(28);
        setTableHeader(null);
        setBackground(Palette.baseColor);
        setActionMap(null);
    }

    /**
     * the state of the cell may toggle between Highlight
     * state to Mark state
     * @param row int
     * @return int
     */
    public int toggleState(int row) {
        // The selection is cleared even when row is -1, so the caller's "no row" case still drops
        // any highlight.
        clearSelection();
        if (row == -1) return row;
        // Highlighted becomes marked and marked becomes highlighted; a normal row is left as it
        // is. Example: state 1 returns 2.
        if (states[row] == STATE_HIGHLIGHT) states[row] = STATE_MARKED;
        else if (states[row] == STATE_MARKED) states[row] = STATE_HIGHLIGHT;
        return states[row];
    }

    public void setState(int stateName, int crow) {
        // Not range-checked: crow must be a valid row index.
        states[crow] = stateName;
    }

    public int getState(int crow) {
        return states[crow];
    }

    public boolean hasMarked() {
        // Looks only at indices 0 to 5, so the states array must hold at least six entries.
        for (int i = 0; i < 6; i++)
            if (states[i] == STATE_MARKED) return true;
        return false;
    }

    /**
     * Override the TableCellRenderer based on the state of the cell
     * @param x int
     * @param y int
     * @return TableCellRenderer
     */
    public TableCellRenderer getCellRenderer(int x, int y) {
        // Only the row index x decides the renderer; the column y does not. A state outside 0 to 2
        // gets null.
        if (states[x] == STATE_NORMAL) {
            return this.normalRenderer;
        } else if (states[x] == STATE_HIGHLIGHT) {
            return this.highlightRenderer;
        } else if (states[x] == STATE_MARKED) {
            return this.markedRenderer;
        }
        return null;
    }

    /**
     * Return the states of all states cells
     * @return int[]
     */
    public int[] getStates() {
        return states;
    }

    /**
     * Set the array of all number states
     * @param states int[]
     */
    public void setStates(int[] states) {
        // Copies this table's length from the argument, which must be at least that long, into the
        // shared array in place.
        for (int i = 0; i < this.states.length; i++) {
            this.states[i] = states[i];
        }
        ((VectorTableModel)getModel()).fireTableDataChanged();
        ((VectorTableModel)getModel()).fireTableStructureChanged();
    }

    static int getStateNormal() {
        return STATE_NORMAL;
    }

    static int getStateHighlight() {
        return STATE_HIGHLIGHT;
    }

    static int getStateMarked() {
        return STATE_MARKED;
    }
}
