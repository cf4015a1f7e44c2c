/*
 * Holds a table with one row per number, filled from GameState.results, and marks rows in two mark
 * columns against three number sets: drawn numbers from the constructor's mask, selected numbers
 * from bitmask, and a picked list shared by all instances. Every mark goes through markCell, which
 * marks only drawn numbers and adds new ones to the shared picked list, so a number picked by one
 * ticket gets 2, not 1, in the others. Marks come from row position (applyLimits), column 2
 * thresholds (enforceLimits), random or exhaustive choice (autoPick) or a mask (markFromMask).
 * applyEntry counts marked rows missing from a result list into the hit and miss texts, and
 * clearMarks undoes marking.
 */
package miravio;

import java.util.Random;
import java.util.Vector;

import javax.swing.JDialog;

import ui.MessageBox;

public class Ticket {
    private static final int COLUMN_COUNT = 5;
    private int minHits = 0;
    private int maxHits = 0;
    private int pickCount = 0;
    private int bonusCount = 0;
    private int skipCount = 0;

    private String title = "";
    private String hitText = "";
    private String missText = "";

    private long bitmask = 0;
    private Vector selectedNumbers = null;
    private long drawMask = 0;
    private Vector drawnNumbers = null;

    /**
     * Static, so every Ticket shares one picked list; constructing a ticket with flag true or
     * calling clearMarks resets it for all of them.
     */
    private static Vector pickedNumbers = null;
    private Vector extraNumbers = null;

    /**
     * Also static and computed when the class loads, so GameState.maxSlots must already hold its
     * value then; autoPick overwrites it with its count of unselected drawn numbers.
     */
    private static int remaining = GameState.maxSlots - 1;

    /**
     * Column 0 holds the row's number, columns 1 and 2 the values loaded from GameState.results,
     * column 3 the min-side marks and column 4 the max-side marks, where 0 is unmarked, 1 marked
     * and newly picked, and 2 drawn but already selected or picked.
     */
    private int[][] grid = (int[][]) null;
    private Random random = new Random();
    JDialog dialog;

    /**
     * Keeps the dialog as parent for the message shown by markFromMask and always builds five
     * columns; the other constructor leaves dialog null and takes the column count, which must be
     * at least 5 for mark columns 3 and 4.
     */
    public Ticket(JDialog jd, int pickCount, long bitmask, boolean flag) {
        this.dialog = jd;
        init(pickCount, 5, bitmask, flag);
    }

    public Ticket(int pickCount, int size, long bitmask, boolean flag) {
        init(pickCount, size, bitmask, flag);
    }

    // --- Getters ---

    public int getMinHits() { return minHits; }
    public int getMaxHits() { return maxHits; }
    public int getPickCount() { return pickCount; }
    public int getSkipCount() { return skipCount; }
    public int getBonusCount() { return bonusCount; }

    /**
     * Mode 1 reads the hit text and mode 0 the miss text; any other mode yields an empty string,
     * and setText ignores it.
     */
    public String getText(int mode) {
        if (mode == 1) return hitText;
        if (mode == 0) return missText;
        return "";
    }

    public String getTitle() { return title; }
    public long getBitmask() { return bitmask; }
    public Vector getPickedNumbers() { return pickedNumbers; }
    public Vector getExtraNumbers() { return extraNumbers; }
    public Vector getSelectedNumbers() { return selectedNumbers; }
    public int[][] getGrid() { return grid; }
    public int getRemaining() { return remaining; }

    // --- Setters ---

    public void setMinHits(int val) { this.minHits = val; }
    public void setMaxHits(int val) { this.maxHits = val; }
    public void setPickCount(int val) { this.pickCount = val; }
    public void setSkipCount(int val) { this.skipCount = val; }
    public void setBonusCount(int val) { this.bonusCount = val; }
    public void setTitle(String val) { this.title = val; }

    public void setText(String val, int mode) {
        if (mode == 1) this.hitText = val;
        else if (mode == 0) this.missText = val;
    }

    /**
     * Use this setter rather than writing the field, so the selected list is rebuilt from the new
     * mask; markCell and autoPick test against that list.
     */
    public void setBitmask(long val) {
        this.bitmask = val;
        refreshSelected();
    }

    public void setGrid(int[][] val) { this.grid = val; }
    public void setRemaining(int val) { remaining = val; }
    public void resetRemaining() { remaining = GameState.maxSlots - 1; }

    // --- Core Logic ---

    public void copyFrom(Ticket other) {
        // Copies the scalars and both masks, then rebuilds the selected and drawn lists from them;
        // extraNumbers is not copied, and the picked list is already shared. The grid copy takes
        // columns 0 to 4 of each row of this grid, so other's grid needs at least as many rows and
        // both need five columns.
        minHits = other.minHits;
        maxHits = other.maxHits;
        pickCount = other.pickCount;
        skipCount = other.skipCount;
        bonusCount = other.bonusCount;
        title = other.title;
        hitText = other.hitText;
        missText = other.missText;
        bitmask = other.bitmask;
        drawMask = other.drawMask;

        refreshSelected();
        refreshDrawn();

        for (int i = 0; i < pickedNumbers.size(); i++) {
            if (!pickedNumbers.contains(pickedNumbers.get(i)))
                pickedNumbers.addElement(pickedNumbers.get(i));
        }

        for (int i = 0; i < grid.length; i++) {
            for (int j = 0; j < 5; j++) {
                grid[i][j] = other.grid[i][j];
            }
        }
    }

    /**
     * Marks the first minHits rows in column 3 and the last maxHits rows in column 4, so the
     * result depends on the row order set by sortBy; neither limit may exceed the row count, or
     * indexing runs past the grid. Example: with 10 rows, minHits 2 and maxHits 3 mark rows 0 and
     * 1 and rows 9, 8 and 7.
     */
    public void applyLimits() {
        if (pickedNumbers == null) {
            pickedNumbers = new Vector();
        }
        addMinimums();
        addMaximums();
    }

    /**
     * Marks by value instead of by position: a row whose column 2 is below minHits gets a column 3
     * mark, and one at or above maxHits gets a column 4 mark; a limit of 0 disables its check.
     */
    public void enforceLimits() {
        if (pickedNumbers == null) {
            pickedNumbers = new Vector();
        }
        for (int i = 0; i < grid.length; i++) {
            if (grid[i][2] < minHits && minHits > 0) markCell(i, 3);
            if (grid[i][2] >= maxHits && maxHits > 0) markCell(i, 4);
        }
    }

    /**
     * Marks drawn numbers that are neither selected nor picked in column 3 and records them in a
     * fresh extraNumbers.
     */
    public void autoPick() {
        int count = 1, num = 0, idx = 0, limit = 0, unselected = 0;
        Object toProcess = null;

        extraNumbers = new Vector();
        if (pickedNumbers == null) {
            pickedNumbers = new Vector();
        }

        limit = pickCount;
        // Example: 10 drawn, 2 picked and 3 selected give 5; with pickCount 6 all five are marked,
        // and with pickCount 3 three are chosen at random.
        unselected = drawnNumbers.size() - pickedNumbers.size() - selectedNumbers.size();
        remaining = unselected;

        // When the candidates do not exceed pickCount, every one is marked in grid order, so no
        // random retries are needed.
        if (unselected <= limit && unselected > 0) {
            for (int i = 0; i < grid.length; i++) {
                idx = grid[i][0];
                if (drawnNumbers.contains(new Integer(idx)) &&
                    !selectedNumbers.contains(new Integer(idx)) &&
                    !pickedNumbers.contains(new Integer(idx))) {
                    markCell(i, 3);
                    extraNumbers.addElement(new Integer(idx));
                }
            }
        } else {
            if (unselected <= 0) return;
            // Random rows are retried until pickCount new marks are made; each success adds its
            // number to the picked list through markCell, so the same number is not counted twice.
            while (count <= limit) {
                idx = randomIndex();
                num = grid[idx][0];
                if (drawnNumbers.contains(new Integer(num)) &&
                    !selectedNumbers.contains(new Integer(num)) &&
                    !pickedNumbers.contains(new Integer(num))) {
                    markCell(idx, 3);
                    extraNumbers.addElement(new Integer(num));
                    count++;
                }
            }
        }
    }

    /**
     * Marks in column 3 the rows whose numbers BitCounter derives from the mask.
     */
    public void markFromMask(long mask) {
        int count = 0;
        if (pickedNumbers == null) {
            pickedNumbers = new Vector();
        }

        // Builds a mask with bits 0 to maxSlots - 1 set; for maxSlots 3 it is binary 111.
        long maxMask = 0;
        for (int i = 0; i < GameState.maxSlots; i++) {
            maxMask = maxMask | ((long) 1 << i);
        }

        // Bits outside that range are reported in a message box owned by dialog and then dropped,
        // and marking continues with the remaining bits.
        if (mask != (mask & maxMask)) {
            MessageBox.showMessage(dialog, xorDecode(""), xorDecode(""));
            mask = mask & maxMask;
        }

        BitCounter counter = new BitCounter(mask);
        for (int i = 0; i < counter.numbers.size(); i++) {
            // The element is converted through its string form to an int; a number with no row
            // gives -1 and is skipped.
            int idx = indexOfNumber(new Integer(counter.numbers.get(i).toString()).intValue());
            if (idx >= 0) markCell(idx, 3);
        }
    }

    /**
     * Linear search over column 0 that returns the first matching row or -1; the grid needs at
     * least one row because row 0 is read before the loop.
     */
    private int indexOfNumber(int num) {
        int i = 0;
        boolean found = (grid[i][0] == num);
        while (!found && i < grid.length - 1) {
            i++;
            found = (grid[i][0] == num);
        }
        return found ? i : -1;
    }

    /**
     * Turns the shared picked list back into a mask through BitCounter.
     */
    public long getPickedMask() {
        return new BitCounter(pickedNumbers).mask;
    }

    /**
     * Mode 0 clears the column 3 marks and minHits, mode 1 the column 4 marks and maxHits, and
     * mode 2 both; each mode also resets remaining, bitmask with its selected list, pickCount and
     * skipCount. Other modes change nothing.
     */
    public void clearMarks(int mode) {
        switch (mode) {
            case 0: // reset min logic
                for (int i = 0; i < grid.length; i++) grid[i][3] = 0;
                resetRemaining();
                setMinHits(0);
                setBitmask(0);
                setPickCount(0);
                setSkipCount(0);
                // Nulling the shared list affects every Ticket; applyLimits, enforceLimits,
                // autoPick or markFromMask recreate it and must run before copyFrom or
                // getPickedMask, which use the list directly.
                pickedNumbers = (Vector) null;
                break;
            case 1: // reset max logic
                for (int i = 0; i < grid.length; i++) grid[i][4] = 0;
                resetRemaining();
                setMaxHits(0);
                setBitmask(0);
                setPickCount(0);
                setSkipCount(0);
                pickedNumbers = (Vector) null;
                break;
            case 2: // reset both
                for (int i = 0; i < grid.length; i++) {
                    grid[i][3] = 0;
                    grid[i][4] = 0;
                }
                resetRemaining();
                setMinHits(0);
                setMaxHits(0);
                setBitmask(0);
                setPickCount(0);
                setSkipCount(0);
                pickedNumbers = (Vector) null;
                break;
            default:
        }
    }

    public int getSelectedCount() {
        return selectedNumbers.size();
    }

    /**
     * Row 0 of data is skipped; each later row with a nonzero number n goes to grid row n - 1, and
     * a zero number falls back to the row's own position. Example: data[3] = {7, a, b} fills
     * grid[6] with {7, a, b}, while data[3] = {0, a, b} fills grid[2] with {3, a, b}. Only columns
     * 0 to 2 are written.
     */
    public void loadGrid(int[][] data) {
        int idx = 0;
        for (int i = 1; i < data.length; i++) {
            idx = data[i][0];
            if (idx != 0) {
                grid[idx - 1][0] = idx;
                grid[idx - 1][1] = data[i][1];
                grid[idx - 1][2] = data[i][2];
            } else {
                grid[i - 1][0] = i;
                grid[i - 1][1] = data[i][1];
                grid[i - 1][2] = data[i][2];
            }
        }
    }

    /**
     * Only columns 1 and 2 sort; any other index keeps the order from loadGrid.
     */
    public void sortBy(int colIndex) {
        if (colIndex == 1 || colIndex == 2) {
            grid = sortRows(grid, colIndex);
        }
    }

    // --- Private Helpers ---

    private void init(int count, int size, long bitm, boolean flag) {
        // With flag true the shared picked list is discarded before a new empty one is made.
        if (flag) pickedNumbers = (Vector) null;
        if (pickedNumbers == null) pickedNumbers = new Vector();
        grid = new int[GameState.maxSlots - 1][size];
        loadGrid(GameState.results);
        // The count argument selects the sort column, so only 1 or 2 reorders rows; the pickCount
        // field stays 0.
        sortBy(count);
        // The mask passed in sets the drawn numbers; bitmask stays 0 until setBitmask, and
        // selectedNumbers is rebuilt from that value.
        drawMask = bitm;
        drawnNumbers = new BitCounter(drawMask).numbers;
        refreshSelected();
    }

    private void addMinimums() {
        if (minHits > 0) {
            for (int i = 0; i < minHits; i++) {
                markCell(i, 3);
            }
        }
    }

    private void addMaximums() {
        if (maxHits > 0) {
            for (int i = grid.length - 1; i >= grid.length - maxHits; i--) {
                markCell(i, 4);
            }
        }
    }

    /**
     * Only a drawn number whose cell is still 0 is touched: one neither selected nor picked gets
     * 1, joins the shared picked list and returns true, while an already selected or picked one
     * gets 2 and returns false. Undrawn numbers and already marked cells stay unchanged and return
     * false.
     */
    private boolean markCell(int row, int col) {
        boolean marked = false;
        if (drawnNumbers.contains(new Integer(grid[row][0])) && grid[row][col] == 0) {
            if (!selectedNumbers.contains(new Integer(grid[row][0])) &&
                !pickedNumbers.contains(new Integer(grid[row][0]))) {
                grid[row][col] = 1;
                if (!selectedNumbers.contains(new Integer(grid[row][0]))) {
                    pickedNumbers.addElement(new Integer(grid[row][0]));
                }
                marked = true;
            } else {
                grid[row][col] = 2;
                marked = false;
            }
        }
        return marked;
    }

    /**
     * Bubble sort in descending order of colIndex, done in place on the given array; ties keep
     * their order because only a strictly greater next value causes a swap.
     */
    private int[][] sortRows(int[][] arr, int colIndex) {
        boolean swapped = true;
        int len = arr.length - 1, temp0 = 0, temp1 = 0, temp2 = 0;
        int[][] data = arr;

        while (swapped) {
            swapped = false;
            for (int i = 0; i < len; i++) {
                if (data[i + 1][colIndex] > data[i][colIndex]) {
                    // Only columns 0 to 2 move, so marks in columns 3 and 4 stay with the row
                    // position, not with the number.
                    temp0 = data[i][0];
                    temp1 = data[i][1];
                    temp2 = data[i][2];
                    data[i][0] = data[i + 1][0];
                    data[i][1] = data[i + 1][1];
                    data[i][2] = data[i + 1][2];
                    data[i + 1][0] = temp0;
                    data[i + 1][1] = temp1;
                    data[i + 1][2] = temp2;
                    swapped = true;
                }
            }
            // After each pass the smallest remaining value has sunk to position len, so the next
            // pass can stop one row earlier.
            len--;
        }
        return data;
    }

    private void refreshSelected() {
        selectedNumbers = new BitCounter(bitmask).numbers;
    }

    private void refreshDrawn() {
        drawnNumbers = new BitCounter(drawMask).numbers;
    }

    /**
     * nextDouble is in [0, 1), so the cast gives 0 to maxSlots - 2, the same range as the rows
     * init creates.
     */
    private int randomIndex() {
        int idx = 0;
        return (int) (random.nextDouble() * ((double) (GameState.maxSlots - 1)));
    }

    /**
     * Mode 1 counts rows with a column 3 mark of 1 whose number is absent from resultList and
     * stores the count as hitText; mode 0 does the same with column 4 into missText. Example:
     * three rows marked 1 in column 3, one of them listed, give hitText "2". Marks of 2 are not
     * counted.
     */
    public void applyEntry(Vector resultList, int mode) {
        int num = 0, count = 0;
        if (mode == 1) { // Hits
            for (int i = 0; i < grid.length; i++) {
                num = grid[i][0];
                if (grid[i][3] == 1 && !resultList.contains(new Integer(num))) {
                    count++;
                }
            }
            hitText = new Integer(count).toString();
        } else if (mode == 0) { // Misses
            for (int i = 0; i < grid.length; i++) {
                num = grid[i][0];
                if (grid[i][4] == 1 && !resultList.contains(new Integer(num))) {
                    count++;
                }
            }
            missText = new Integer(count).toString();
        }
    }

    /**
     * Unlike applyEntry, counts marks of both 1 and 2, in column 3 for mode 1 or in column 4 for
     * mode 0; other modes give 0.
     */
    private int countMarked(int mode) {
        int count = 0;
        if (mode == 1) {
            for (int i = 0; i < grid.length; i++) {
                if (grid[i][3] == 1 || grid[i][3] == 2) count++;
            }
        } else if (mode == 0) {
            for (int i = 0; i < grid.length; i++) {
                if (grid[i][4] == 1 || grid[i][4] == 2) count++;
            }
        }
        return count;
    }

    /**
     * XORs each char with one of five constants picked by its position modulo 5; running it twice
     * returns the input.
     */
    private static String xorDecode(String s) {
        char[] buf = s.toCharArray();
        int n = buf.length;
        for (int i = 0; i < n; i++) {
            switch (i % 5) {
                case 0: buf[i] = (char)(buf[i] ^ 24); break;
                case 1: buf[i] = (char)(buf[i] ^ 114); break;
                case 2: buf[i] = (char)(buf[i] ^ 93); break;
                case 3: buf[i] = (char)(buf[i] ^ 46); break;
                default: buf[i] = (char)(buf[i] ^ 112); break;
            }
        }
        return new String(buf);
    }
}
