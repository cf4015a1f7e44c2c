/*
 * StyledTable with 20-pixel rows, no grid lines, and a header that cannot be resized or reordered.
 * getColumnClass gives column 0 one class and every other column a second class. Each class is
 * loaded by decoded name on first use and then cached in static fields shared by all instances.
 */
package miravio;

public class ResultTable extends ui.StyledTable {

    /**
     * XORs each character with one of five fixed keys, chosen by index modulo 5.
     */
    private static String decodeString(String encrypted) {
    char[] buffer = encrypted.toCharArray();
    int bufferLength = buffer.length;
    for (int index = 0; index < bufferLength; index++) {
        int posn = index;
        char chr = buffer[index];
        char key;
        switch (index % 5) {
            case 0:
                key = (char)80;
                break;
            case 1:
                key = (char)67;
                break;
            case 2:
                key = (char)64;
                break;
            case 3:
                key = (char)27;
                break;
            default:
                key = (char)49;
                break;
        }
        buffer[posn] = (char)(chr ^ key);
    }
    return new String(buffer);
}

    public ResultTable(Object[][] rows, Object[] columns) {
        super(rows, columns);
        setRowHeight(20);
        // Set after super builds the columns, so those columns stay as they are if the model's
        // structure changes later.
        setAutoCreateColumnsFromModel(false);
        setShowHorizontalLines(false);
        setShowVerticalLines(false);
        setIntercellSpacing(new java.awt.Dimension(0, 3));
        getTableHeader().setResizingAllowed(false);
        getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Static caches, filled on the first call and shared by every ResultTable.
     */
    static Class otherColumnClass;

    static Class firstColumnClass;
    
    public Class getColumnClass(int column) {
        // The class is loaded only while the cache is null; later calls return the cached class.
        if (column == 0) return firstColumnClass == null ? (firstColumnClass = ResultTable.loadClass(decodeString(""))) : firstColumnClass;
        return otherColumnClass == null ? (otherColumnClass = ResultTable.loadClass(decodeString("")))   : otherColumnClass;
    }

    /**
     * Helper method to load class by name
     */
    static Class loadClass(String name) {
        Class clazz = null;
        try {
            clazz = Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return clazz;
    }
}
