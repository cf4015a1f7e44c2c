/*
 * Holds a result file's session as one Vector of entry objects and saves or loads it as a run of
 * ints and longs through object streams. Each putGame overload builds the entry class for its
 * data, and replace drops any entry of that kind before appending the new one; the accessors find
 * an entry by index and class. writeEntries writes each entry as its kind followed by its fields.
 * readFrom reads a kind, lets readEntry pick the class for it and has that class read the rest,
 * until the stream ends. copyFrom deep-copies another BitWriter by writing it to bytes and reading
 * them back.
 */
package app.dialogs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import miravio.GameState;

/**
 * The session of a result file: the selected numbers and the list of filter entries.
 * Element 0 of entries is the base entry (the mask of the selected numbers, kind 1);
 * every other element is a filter entry of kind = column index + 2.
 */
public class BitWriter
{
         // The entry name is a hidden string
         static final String ENTRY_NAME = "";

  /**
   * Public and read by index; the accessors cast by class, so an element of any other class makes
   * typeAt and writeEntries throw ClassCastException.
   */
  public Vector    entries = new Vector();


    public BitWriter()
    {
        // A new session starts with only the base entry, with mask 0, at index 0.
        entries.addElement(new EntryListState(0L));
    }

    /**
     * Mask of the selected numbers.
     */
    public long getId()
    {
        // Needs an EntryListState at index 0; after readFrom of an empty stream the list is empty
        // and this throws.
        return ((EntryListState) entries.elementAt(0)).getTimestamp();
    }

    public void setId(long mask)
    {
        // Keeps the base entry at index 0, adding it when the list is empty and overwriting
        // whatever is there otherwise.
        if (entries.size() == 0)
            entries.addElement(new EntryListState(mask));
        else
            entries.setElementAt(new EntryListState(mask), 0);
    }

    public int typeAt(int i)
    {
        Object entry = entries.elementAt(i);
        // Each entry class keeps its kind in its own field; the base entry's kind comes from its
        // version.
        if (entry instanceof EntryListState)
            return ((EntryListState) entry).version;
        if (entry instanceof RangeInfo)
            return ((RangeInfo) entry).type;
        if (entry instanceof ConstraintInfo)
            return ((ConstraintInfo) entry).type;
        if (entry instanceof ResultSetC)
            return ((ResultSetC) entry).type;
        if (entry instanceof BoundInfo)
            return ((BoundInfo) entry).type;
        if (entry instanceof GroupInfo)
            return ((GroupInfo) entry).type;
        return ((ValueEntry) entry).type;
    }

    /**
     * Value of a simple entry; 0 for the other kinds of entry.
     */
    public int valueAt(int i)
    {
        Object entry = entries.elementAt(i);
        if (entry instanceof ValueEntry)
            return ((ValueEntry) entry).value;
        return 0;
    }

    /**
     * Bound given last to putGame.
     */
    public int firstValueAt(int i)
    {
        return ((ValueEntry) entries.elementAt(i)).bounds[1];
    }

    /**
     * Bound given third to putGame.
     */
    public int secondValueAt(int i)
    {
        return ((ValueEntry) entries.elementAt(i)).bounds[0];
    }

    public int countAt(int i)
    {
        Object entry = entries.elementAt(i);
        // ResultSetC and BoundInfo keep their count as rowCount; ValueEntry, GroupInfo and the
        // base entry have none and give 0.
        if (entry instanceof RangeInfo)
            return ((RangeInfo) entry).count;
        if (entry instanceof ConstraintInfo)
            return ((ConstraintInfo) entry).count;
        if (entry instanceof ResultSetC)
            return ((ResultSetC) entry).rowCount;
        if (entry instanceof BoundInfo)
            return ((BoundInfo) entry).rowCount;
        return 0;
    }

    public int[][] rangesAt(int i)
    {
        Object entry = entries.elementAt(i);
        if (entry instanceof RangeInfo)
            return ((RangeInfo) entry).counts;
        if (entry instanceof ConstraintInfo)
            return ((ConstraintInfo) entry).ranges;
        if (entry instanceof ResultSetC)
            return ((ResultSetC) entry).counts;
        // Gives null for entries with no range table, including BoundInfo, whose per-row data is
        // its masks and flags.
        return null;
    }

    public long[] getRecordMasks(int i)
    {
        Object entry = entries.elementAt(i);
        if (entry instanceof ResultSetC)
            return ((ResultSetC) entry).rows;
        if (entry instanceof BoundInfo)
            return ((BoundInfo) entry).rows;
        return null;
    }

    public int[] getRecordFlags(int i)
    {
        // Only valid for the index of a BoundInfo; any other entry throws ClassCastException.
        return ((BoundInfo) entries.elementAt(i)).typeMasks;
    }

    /**
     * Puts a simple entry, replacing any entry of that kind.
     */
    public void putGame(int kind, int value, int third, int fourth)
    {
        ValueEntry entry = new ValueEntry();
        entry.type = kind;
        entry.value = value;
        entry.bounds[0] = third;
        entry.bounds[1] = fourth;
        // Replacing by kind keeps at most one entry per kind; the new entry goes to the end of the
        // list.
        replace(kind, entry);
    }

    /**
     * Puts a range entry, replacing any entry of that kind: the gap ranges for the gap kind,
     * sum ranges otherwise.
     */
    public void putGame(int kind, int count, int[][] ranges)
    {
        // Only the gap kind becomes a ConstraintInfo; readEntry reads back a RangeInfo only for
        // kind GameState.indexT + 2.
        if (kind == GameState.indexV + 2) {
            ConstraintInfo entry = new ConstraintInfo();
            entry.type = kind;
            entry.count = count;
            // copyOf clones each row, so later changes to the caller's arrays do not reach the
            // stored entry; a null array or row throws NullPointerException.
            entry.ranges = copyOf(ranges);
            replace(kind, entry);
        } else {
            RangeInfo entry = new RangeInfo();
            entry.type = kind;
            entry.count = count;
            entry.counts = copyOf(ranges);
            replace(kind, entry);
        }
    }

    public void putGame(int kind, int count, long[] masks, int[][] ranges)
    {
        ResultSetC entry = new ResultSetC();
        entry.type = kind;
        entry.rowCount = count;
        // Cloned for the same reason as the ranges.
        entry.rows = (long[]) masks.clone();
        entry.counts = copyOf(ranges);
        replace(kind, entry);
    }

    public void putGame(int kind, int count, long[] masks, int[] flags)
    {
        BoundInfo entry = new BoundInfo();
        entry.type = kind;
        entry.rowCount = count;
        entry.rows = (long[]) masks.clone();
        entry.typeMasks = (int[]) flags.clone();
        replace(kind, entry);
    }

    public void putGroup(GroupInfo group)
    {
        GroupInfo entry = new GroupInfo();
        entry.copyFrom(group);
        // The kind is forced to GameState.indexBa + 2, which is the kind readEntry maps back to a
        // GroupInfo.
        entry.type = GameState.indexBa + 2;
        replace(entry.type, entry);
    }

    /**
     * Removes the entries of the given kind.
     */
    public void removeRecord(int kind)
    {
        // Walks backward so that removing an element does not shift the ones still to be checked.
        for (int i = entries.size() - 1; i >= 0; i--)
            if (typeAt(i) == kind)
                entries.removeElementAt(i);
    }

    public RangeInfo getRangeInfo()
    {
        // Each getter gives the first entry of its class, or null when there is none.
        for (int i = 0; i < entries.size(); i++)
            if (entries.elementAt(i) instanceof RangeInfo)
                return (RangeInfo) entries.elementAt(i);
        return null;
    }

    public ConstraintInfo getConstraintInfo()
    {
        for (int i = 0; i < entries.size(); i++)
            if (entries.elementAt(i) instanceof ConstraintInfo)
                return (ConstraintInfo) entries.elementAt(i);
        return null;
    }

    /**
     * ResultSetC and BoundInfo each serve two kinds, so this getter and getBoundInfo return
     * whichever of the two was stored earlier in the list.
     */
    public ResultSetC getResultSetC()
    {
        for (int i = 0; i < entries.size(); i++)
            if (entries.elementAt(i) instanceof ResultSetC)
                return (ResultSetC) entries.elementAt(i);
        return null;
    }

    public BoundInfo getBoundInfo()
    {
        for (int i = 0; i < entries.size(); i++)
            if (entries.elementAt(i) instanceof BoundInfo)
                return (BoundInfo) entries.elementAt(i);
        return null;
    }

    public GroupInfo getTicketGroup()
    {
        for (int i = 0; i < entries.size(); i++)
            if (entries.elementAt(i) instanceof GroupInfo)
                return (GroupInfo) entries.elementAt(i);
        return null;
    }

    /**
     * The lines of the ticket group.
     */
    public byte[] getContents()
    {
        // With no group entry, getTicketGroup gives null and this throws NullPointerException.
        return getTicketGroup().getValues();
    }

    /**
     * Makes this a deep copy of other.
     */
    public void copyFrom(BitWriter other)
    {
        try {
            // Round-trips through the byte form so that every entry and array is rebuilt and
            // nothing is shared with other; readFrom clears this list first.
            readFrom(new ObjectInputStream(new ByteArrayInputStream(other.toBytes())));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the entries: each one is an int kind followed by its contents, up to the end of
     * the stream.
     */
    public boolean readFrom(ObjectInputStream in)
    {
        // Cleared first, so a failed read leaves only the entries read before the failure.
        entries.removeAllElements();
        try {
            while (true) {
                int kind;
                try {
                    // Reaching the end of the stream where a kind would start is the normal end;
                    // an end inside an entry is an IOException in readState and fails the read.
                    kind = in.readInt();
                } catch (EOFException e) {
                    return true;
                }
                if (!readEntry(kind, in))
                    return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean writeTo(ZipOutputStream stream)
    {
        try {
            stream.putNextEntry(new ZipEntry(ENTRY_NAME));
            // Wraps the zip stream without closing it, because closing the object stream would
            // close the zip stream the caller still owns; flush pushes the buffered data into the
            // entry.
            ObjectOutputStream out = new ObjectOutputStream(stream);
            writeEntries(out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The entries as written by writeTo, without the zip entry.
     */
    byte[] toBytes()
    {
        // Uses the same writer path as writeTo, so the ObjectInputStream in copyFrom finds the
        // stream header it expects.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            writeEntries(out);
            out.flush();
        } catch (IOException e) {
            // On failure, the bytes written so far are returned.
            e.printStackTrace();
        }
        return bytes.toByteArray();
    }

    private void writeEntries(ObjectOutputStream out)
    {
        // Entries go out in list order, so a round trip keeps the base entry wherever it was,
        // normally at index 0.
        for (int i = 0; i < entries.size(); i++) {
            Object entry = entries.elementAt(i);
            if (entry instanceof EntryListState)
                ((EntryListState) entry).writeState(out);
            else if (entry instanceof RangeInfo)
                ((RangeInfo) entry).writeState(out);
            else if (entry instanceof ConstraintInfo)
                ((ConstraintInfo) entry).writeState(out);
            else if (entry instanceof ResultSetC)
                ((ResultSetC) entry).writeState(out);
            else if (entry instanceof BoundInfo)
                ((BoundInfo) entry).writeState(out);
            else if (entry instanceof GroupInfo)
                ((GroupInfo) entry).writeState(out);
            else
                ((ValueEntry) entry).writeState(out);
        }
    }

    private boolean readEntry(int kind, ObjectInputStream in)
    {
        // Kind 1 is tested first, and unknown kinds fall through to ValueEntry, so every kind read
        // here yields an entry.
        if (kind == 1) {
            EntryListState entry = new EntryListState(0L);
            if (!entry.readState(in))
                return false;
            // Only the timestamp that was read carries into the stored base entry, which is built
            // fresh from it.
            entries.addElement(new EntryListState(entry.getTimestamp()));
        } else if (kind == GameState.indexT + 2) {
            // Each class's readState reads only its fields, because readFrom has already consumed
            // the kind.
            RangeInfo entry = new RangeInfo();
            entry.type = kind;
            if (!entry.readState(in))
                return false;
            entries.addElement(entry);
        } else if (kind == GameState.indexV + 2) {
            ConstraintInfo entry = new ConstraintInfo();
            entry.type = kind;
            if (!entry.readState(in))
                return false;
            entries.addElement(entry);
        } else if (kind == GameState.indexW + 2 || kind == GameState.indexX + 2) {
            ResultSetC entry = new ResultSetC();
            entry.type = kind;
            if (!entry.readState(in))
                return false;
            entries.addElement(entry);
        } else if (kind == GameState.indexY + 2 || kind == GameState.indexZ + 2) {
            BoundInfo entry = new BoundInfo();
            entry.type = kind;
            if (!entry.readState(in))
                return false;
            entries.addElement(entry);
        } else if (kind == GameState.indexBa + 2) {
            GroupInfo entry = new GroupInfo();
            entry.type = kind;
            if (!entry.readState(in))
                return false;
            entries.addElement(entry);
        } else {
            ValueEntry entry = new ValueEntry();
            entry.type = kind;
            if (!entry.readState(in))
                return false;
            entries.addElement(entry);
        }
        return true;
    }

    private void replace(int kind, Object entry)
    {
        removeRecord(kind);
        entries.addElement(entry);
    }

    private static int[][] copyOf(int[][] pairs)
    {
        // Copies one level deep: a new outer array with each row cloned, so {{1,2},{3,4}} becomes
        // two new two-element rows.
        int[][] copy = new int[pairs.length][];
        for (int i = 0; i < pairs.length; i++)
            copy[i] = (int[]) pairs[i].clone();
        return copy;
    }

    /**
     * Simple entry: a value (a mask of checked boxes) and two bounds.
     */
    private static class ValueEntry
    {
        int     type;
        int     value;
        /**
         * bounds[0] holds putGame's third argument and bounds[1] its fourth.
         */
        int[]   bounds = new int[2];

        void writeState(ObjectOutputStream out)
        {
            try {
                // Four ints, 16 bytes of data: kind, value, bounds[0], bounds[1].
                out.writeInt(type);
                out.writeInt(value);
                out.writeInt(bounds[0]);
                out.writeInt(bounds[1]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * The kind written first by writeState is not read here, because readFrom has already read
         * it.
         */
        boolean readState(ObjectInputStream in)
        {
            try {
                value = in.readInt();
                bounds[0] = in.readInt();
                bounds[1] = in.readInt();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }
}
