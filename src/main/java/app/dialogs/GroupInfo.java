/*
 * Holds tickets as long bit masks and lines as byte masks, with copying, comparison and
 * object-stream persistence. evaluate narrows the lines against a base mask: each ticket marks the
 * hit counts a draw could give it, and lines sharing no marked count are cleared. ticketCount and
 * lineCount are kept apart from the array lengths. setValues keeps lineCount in step with the
 * array, while setTicketCount and setLineCount change only the count.
 */
package app.dialogs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

/**
 * Ticket-group entry of a BitWriter: a list of tickets (number masks) and a list of lines.
 * Each line is a mask of hit counts (bit h allows exactly h numbers in common between a
 * draw and one of the tickets).
 */
public class GroupInfo
{
         int       type;
         int       ticketCount = 0;
         /**
          * Stored as given by setTickets and returned as is by getTickets; only copyFrom clones
          * it.
          */
         long[]    tickets = new long[0];
         int       lineCount = 0;
         byte[]    values = new byte[0];


    public GroupInfo()
    {
    }

    public void setTicketCount(int n)
    {
        ticketCount = n;
    }

    public int getTicketCount()
    {
        return ticketCount;
    }

    public void setTickets(long[] masks)
    {
        tickets = masks;
    }

    public long[] getTickets()
    {
        return tickets;
    }

    public void setLineCount(int n)
    {
        lineCount = n;
    }

    public int bitCount()
    {
        return lineCount;
    }

    public void setValues(byte[] lines)
    {
        values = lines;
        lineCount = lines.length;
    }

    public byte[] getValues()
    {
        return values;
    }

    /**
     * Clones both arrays, so later changes to one object's tickets or values do not reach the
     * other.
     */
    public void copyFrom(GroupInfo other)
    {
        type = other.type;
        ticketCount = other.ticketCount;
        tickets = (long[]) other.tickets.clone();
        lineCount = other.lineCount;
        values = (byte[]) other.values.clone();
    }

    /**
     * Compares the counts and the array contents but not type, so two entries that differ only in
     * type count as the same.
     */
    public boolean sameAs(GroupInfo other)
    {
        if (ticketCount == other.ticketCount && lineCount == other.lineCount
                && Arrays.equals(tickets, other.tickets) && Arrays.equals(values, other.values))
            return true;
        return false;
    }

    /**
     * Checks the lines against a new base mask. A draw takes six numbers of the base mask, so
     * with a ticket it shares at least six less the base numbers outside the ticket and at most
     * the base numbers inside it. A line that allows none of the hit counts any ticket can still
     * reach is set to 0. Returns true if a line was changed.
     */
    public boolean evaluate(long baseMask)
    {
        boolean changed = false;
        int baseCount = Long.bitCount(baseMask);
        // With no tickets, reachable stays 0 and every non-zero line is cleared.
        int reachable = 0;
        // The loop runs to ticketCount, not tickets.length, so ticketCount must not exceed the
        // array length. Example: a base of 8 numbers and a ticket holding 5 of them gives low =
        // max(0, 6 - 3) = 3 and high = 5, so hit counts 3, 4 and 5 are marked.
        for (int t = 0; t < ticketCount; t++) {
            int inside = Long.bitCount(baseMask & tickets[t]);
            int low = Math.max(0, 6 - (baseCount - inside));
            // A base of fewer than six numbers can put low above high. For example, 4 numbers all
            // inside the ticket give low 6 and high 4, so nothing is marked.
            int high = Math.min(6, inside);
            for (int h = low; h <= high; h++)
                reachable |= 1 << h;
        }
        for (int i = 0; i < values.length; i++) {
            // Lines that are already 0 are left out, so changed reports only real clearings.
            if (values[i] != 0 && (values[i] & reachable) == 0) {
                values[i] = 0;
                changed = true;
            }
        }
        return changed;
    }

    protected void writeState(ObjectOutputStream out)
    {
        try {
            // Writes type, ticketCount, the ticket array length and its longs, lineCount, then the
            // value array length and its bytes. An IOException is only printed, and the caller
            // gets no sign of it.
            out.writeInt(type);
            out.writeInt(ticketCount);
            out.writeInt(tickets.length);
            for (int i = 0; i < tickets.length; i++)
                out.writeLong(tickets[i]);
            out.writeInt(lineCount);
            out.writeInt(values.length);
            out.write(values);
        } catch (IOException e4) {
           e4.printStackTrace();
          }
    }

    protected boolean readState(ObjectInputStream in)
    {
        try {
            // Reads ticketCount, the ticket array length and its longs, lineCount, then the value
            // array length and its bytes. On an IOException false is returned, and the fields read
            // so far stay replaced.
            ticketCount = in.readInt();
            tickets = new long[in.readInt()];
            for (int i = 0; i < tickets.length; i++)
                tickets[i] = in.readLong();
            lineCount = in.readInt();
            values = new byte[in.readInt()];
            in.readFully(values);
        } catch (IOException e9) {
          e9.printStackTrace();
          return false;
        }

      return true;
    }
}
