/*
 * Holds parallel long and int arrays of at least 20 slots, while size keeps the requested count
 * even when the arrays are larger.
 */
package app.dialogs;

public class SlotTable
{
    public long[] longSlots;
    public int[]  intSlots;
    public int    size;

    public SlotTable(int theSize)
    {
        if (theSize < 20)
        {
            longSlots = new long[20];
            intSlots  = new int[20];
        }
        else
        {
            longSlots = new long[theSize];
            intSlots  = new int[theSize];
        }
        size = theSize;
    }
}
