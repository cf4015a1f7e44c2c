/*
 * Fixed grid shape with adjustable pixel sizes: the counts, the number range and the ordering are
 * constants, and only the four size fields change through setters.
 */
package model;

/**
 * Layout of a number grid: 10 rows by 5 columns, numbered down the columns from the blank
 * corner cell 0 up to 49, and its sizes in pixels.
 */
public class TicketModel {

    private int rowHeight = 19;
    /**
     * Set by setColumns, despite that name; getColumnCount stays 5 whatever is passed.
     */
    private int cellSpacing = 1;
    private int tableWidth = 112;
    private int tableHeight = 269;

    public TicketModel() {
    }

    // Only the board kind 1 is in use; it has the same layout.
    public TicketModel(int boardKind) {
        this();
    }

    public int getRowCount() {
        return 10;
    }

    public int getColumnCount() {
        return 5;
    }

    public int getMaxNumber() {
        return 49;
    }

    public boolean isOneBased() {
        return false;
    }

    /**
     * Column-major with 10 rows puts number n at column n / 10, row n % 10, so 23 sits in column
     * 2, row 3.
     */
    public boolean isColumnMajor() {
        return true;
    }

    public void setRowHeight(int height) {
        rowHeight = height;
    }

    public int getRowHeight() {
        return rowHeight;
    }

    public void setColumns(int spacing) {
        cellSpacing = spacing;
    }

    public int getCellSpacing() {
        return cellSpacing;
    }

    public void setWidth(int width) {
        tableWidth = width;
    }

    public int getTableWidth() {
        return tableWidth;
    }

    public void setHeight(int height) {
        tableHeight = height;
    }

    public int getTableHeight() {
        return tableHeight;
    }
}
