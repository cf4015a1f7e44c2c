/*
 * Wraps a TableModel and keeps an array that maps view rows to model rows, so a JTable can show
 * the rows in sorted order without moving the model's data. getValueAt and setValueAt translate
 * each row through that array. sortByColumnOrder fills the array with a stable merge sort on one
 * column, fires a whole-table change and then reorders the static RecordStore.rows list to match.
 * Any model change that arrives through tableChanged resets the array to identity, which drops the
 * sort.
 */
package miravio;

import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

public class TableSorter extends TableModelWrapper {

    /**
     * Entry i holds the model row shown at view row i, for example [2,0,1] shows model row 2
     * first.
     */
    int   viewToModel[];

    /**
     * Holds Integer column indexes in priority order, and compareRows consults them from first to
     * last.
     */
    Vector sortColumns = new Vector();
    boolean ascending = true;
    /**
     * Counts compareRows calls. sort resets it to zero, so after a sort it holds that sort's
     * comparison count.
     */
    int compares;

    /**
     * No model is set yet, so the empty array keeps the row-count checks consistent until setModel
     * is called.
     */
    public TableSorter() {
        this.viewToModel = new int[0];
    }

    public TableSorter(TableModel model) {
        setModel(model);
    }

    public void setModel(TableModel model) {
        super.setModel(model);
        // Resetting here makes the index array match the new model's row count before any lookup.
        resetIndexes();
    }

    /**
     * Takes model row indexes and returns only -1, 0 or 1. Nulls sort before every value, and the
     * type branches are tried in order, with anything left compared by its toString text.
     */
    public int compareRowsByColumn(int row1, int row2, int column) {
        Class type = model.getColumnClass(column);
        TableModel data = model;

        // Check for nulls.

        Object o1 = data.getValueAt(row1, column);
        Object o2 = data.getValueAt(row2, column);

        // If both values are null, return 0.
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) { // Define null less than everything.
            return -1;
        } else if (o2 == null) {
            return 1;
        }

        // This tests the column class's direct superclass, not the class itself. Each class
        // reference is loaded by name on first use and then cached in its static field.
        if (type.getSuperclass() == (numberClass == null ? (numberClass = classForName(decodeString(""))) : numberClass)) {
            double d1 = ((Number)data.getValueAt(row1, column)).doubleValue();
            double d2 = ((Number)data.getValueAt(row2, column)).doubleValue();

            if (d1 < d2) {
                return -1;
            } else if (d1 > d2) {
                return 1;
            } else {
                return 0;
            }
        } else if (type == (dateClass == null ? (dateClass = classForName(decodeString(""))) : dateClass)) {
            long n1 = ((Date) data.getValueAt(row1, column)).getTime();
            long n2 = ((Date) data.getValueAt(row2, column)).getTime();


            if (n1 < n2) {
                return -1;
            } else if (n1 > n2) {
                return 1;
            } else {
                return 0;
            }
        } else if (type == (stringClass == null ? (stringClass = classForName(decodeString(""))) : stringClass)) {
            String s1 = (String) data.getValueAt(row1, column);
            String s2 = (String) data.getValueAt( row2, column);
            // String.compareTo may return any magnitude, so it is folded to -1, 0 or 1, for
            // example "b" against "a" gives 1.
            int result = s1.compareTo(s2);

            if (result < 0) {
                return -1;
            } else if (result > 0) {
                return 1;
            } else {
                return 0;
            }
        } else if (type == (booleanClass == null ? (booleanClass = classForName(decodeString(""))): booleanClass)) {
            boolean bool1 = ((Boolean) data.getValueAt(row1, column)).booleanValue();
            boolean bool2 = ((Boolean) data.getValueAt(row2, column)).booleanValue();

            if (bool1 == bool2) {
                return 0;
            } else if (bool1) { // Define false < true
                return 1;
            } else {
                return -1;
            }
        } else {
            // This fallback compares the text forms, so the numbers 10 and 9 order as "10" before
            // "9".
            Object v1 = data.getValueAt(row1, column);
            String s1 = v1.toString();
            Object v2 = data.getValueAt(row2, column);
            String s2 = v2.toString();
            int result = s1.compareTo(s2);

            if (result < 0) {
                return -1;
            } else if (result > 0) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * The first column that gives a nonzero result decides the order, negated when ascending is
     * false, and rows equal on every sort column return 0.
     */
    public int compareRows(int row1, int row2) {
        compares++;
        for (int level = 0; level < sortColumns.size(); level++) {
            Integer column = (Integer)sortColumns.elementAt(level);
            int result = compareRowsByColumn(row1, row2, column.intValue());
            if (result != 0) {
                return ascending ? result : -result;
            }
        }
        return 0;
    }

    /**
     * Builds the identity mapping, so 3 rows give [0,1,2] and any earlier sort order is lost.
     */
    public void resetIndexes() {
        int rowCount = model.getRowCount();
        viewToModel = new int[rowCount];
        for (int row = 0; row < rowCount; row++) {
            viewToModel[row] = row;
        }
    }

    /**
     * The indexes are reset before the event is forwarded, so listeners never read through a map
     * that is sized for the old row count.
     */
    public void tableChanged(TableModelEvent e) {
        resetIndexes();
        super.tableChanged(e);
    }

    /**
     * A size mismatch is only reported to standard error, and the caller goes on using the stale
     * array.
     */
    public void checkRowCount() {
        if (viewToModel.length != model.getRowCount()) {
            System.err.println(decodeString(""));
        }
    }

    public void sort(Object sender) {
        checkRowCount();
        compares = 0;
        // Both arrays must start with the same contents because mergeSort's one-element base case
        // copies nothing. Sorting starts from the current view order, not from identity.
        int[] modelArray = viewToModel.clone();
        mergeSort(modelArray, viewToModel, 0, viewToModel.length);
    }

    public void exchangeSort() {
        int outer, inner;

        for(outer=0; outer < getRowCount(); outer++){
            for(inner=outer+1; inner<getRowCount(); inner++){
                // A swap happens only when the result is exactly -1. With ascending set, the
                // greater row therefore moves forward and the order ends up descending.
                if(compareRows(viewToModel[outer], viewToModel[inner]) == -1){
                    swapRows(outer,inner);
                }
            }
        }
    }

    /**
     * The recursive calls swap the two arrays, so each level merges halves that the level below
     * left sorted in fromElement and writes the merged result into toElement.
     */
    public void mergeSort(int[] fromElement, int[] toElement, int start, int end) {
        if (end - start < 2) {
            return;
        }

        // For start 0 and end 5, mid is 2, which splits the range into [0,2) and [2,5).
        int mid = (start + end)/2;

        mergeSort(toElement, fromElement, start, mid);
        mergeSort(toElement, fromElement, mid, end);

        int pos1 = start;
        int pos2 = mid;
        // Halves already in order (for ranges of 4 or more) are copied without merging.
        if ((end-start < 4) || (compareRows(fromElement[mid-1], fromElement[mid]) > 0)) {
            for (int i = start; i < end; i++) {
                // The right element is taken only when the left one compares strictly greater, so
                // equal rows keep their prior order and the sort is stable.
                if (pos2 < end && (pos1 >= mid || (compareRows(fromElement[pos1], fromElement[pos2]) > 0))) {
                     toElement[i] = fromElement[pos2++];
                  } else {
                      toElement[i] = fromElement[pos1++];
                  }
            }
        } else {
            for (int i = start; i < end; i++) {
                toElement[i] = fromElement[i];
            }
        }
    }

    /**
     * Only the view mapping changes, and the model's rows stay where they are.
     */
    public void swapRows(int i, int j) {
        int tmp = viewToModel[i];
        viewToModel[i] = viewToModel[j];
        viewToModel[j] = tmp;
    }

    /**
     * aRow is a view row. An index at or past the array length throws, because checkRowCount only
     * warns.
     */
    public Object getValueAt(int aRow, int aColumn) {
        checkRowCount();
        return model.getValueAt(viewToModel[aRow], aColumn);
    }

    public void setValueAt(Object aValue, int aRow, int aColumn) {
        checkRowCount();
        model.setValueAt(aValue, viewToModel[aRow], aColumn);
    }

    public void sortByColumn(int column) {
        sortByColumnOrder(column, true);
    }

    /**
     * Any previous sort columns are discarded, so only this one column decides the order.
     */
    public void sortByColumnOrder(int column, boolean ascending) {
        this.ascending = ascending;
        sortColumns.removeAllElements();
        sortColumns.addElement(new Integer(column));
        sort(this);
        // This calls super.tableChanged because this class's tableChanged would reset the indexes
        // and undo the sort just made.
        super.tableChanged(new TableModelEvent(this));
        syncSharedRows();
    }

    // Reorders the shared row list to match the sorted view order.
    private void syncSharedRows() {
        // With viewToModel [2,0,1], the new list holds the old rows 2, 0 and 1 in that order.
        // RecordStore.rows must have an entry for every model row.
        Vector syncActives = new Vector();
        new RecordStore();
        for(int x = 0;x<viewToModel.length;x++){
            syncActives.addElement(RecordStore.rows.get(viewToModel[x]));
        }
        // A fresh Vector replaces the static reference, so code still holding the old list keeps
        // seeing the old order.
        RecordStore.rows = null;
        RecordStore.rows = new Vector<>();
          for(int x = 0;x<syncActives.size();x++){
            RecordStore.rows.addElement(syncActives.get(x));
        }
    }

    /**
     * Column selection is turned off, and a mouse listener on the header forwards clicks through
     * TableHeaderClickForwarder, which gets this sorter twice.
     */
    public void installHeaderSorting(JTable originTable) {
        JTable target = originTable;
        TableSorter targetSorter = this;
        target.setColumnSelectionAllowed(false);
        TableHeaderClickForwarder eventListenerOriginal = new TableHeaderClickForwarder(targetSorter, target, targetSorter);
        target.getTableHeader().addMouseListener(eventListenerOriginal);
    }

    // Class identity mapping helpers
    static Class booleanClass;
    static Class numberClass;
    static Class stringClass;
    static Class dateClass;

    /**
     * The checked ClassNotFoundException is rethrown as NoClassDefFoundError, so a failed lookup
     * surfaces as an Error during the first comparison that needs that class.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    // XOR-decodes an obfuscated string literal.
    private static String decodeString(String input) {
        char[] chars = input.toCharArray();
        for(int i = 0;i<chars.length;i++){
            switch(i%5){
                case 0:
                chars[i] = (char)(chars[i] ^ 30);
                break;
                case 1:
                chars[i] = (char)(chars[i] ^ 118);
                break;
                case 2:
                chars[i] = (char)(chars[i] ^ 53);
                break;
                case 3:
                chars[i] = (char)(chars[i] ^ 116);
                break;
                case 4:
                chars[i] = (char)(chars[i] ^ 127);
                break;
            }
        }
        return new String(chars);
    }
}
