/*
 * Keeps a timestamp and a list of entries that is rebuilt from a new BitCounter's numbers field,
 * built from that timestamp, each time a size is asked for. The constructor stores the timestamp
 * and takes a one-time count. matchesSize and entryCount both replace the entries field before
 * measuring it. writeState and readState move state through object streams and report I/O failures
 * by printing a stack trace rather than throwing.
 */
package app.dialogs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Vector;

import miravio.BitCounter;

public class EntryListState
{
         /**
          * Written ahead of the timestamp by writeState.
          */
         int       version = 1;
         long      timestamp;
         /**
          * Size of entries at construction only; later rebuilds of entries do not change it.
          */
         int       count = 0;
         Vector    entries = new Vector(63);


    /**
     * Takes entries from a BitCounter built on ts, stores ts, then records the list size in count.
     */
    public EntryListState(long ts)
    {
        entries = new BitCounter(ts).numbers;
        setTimestamp(ts);
            count = entries.size();
    }

    /**
     * Rebuilds entries from the stored timestamp before comparing, so the check always uses a
     * fresh list; for example, a rebuilt list of 5 items returns true only for expectedSize 5.
     */
    protected boolean matchesSize(int expectedSize)
    {
        entries = new BitCounter(timestamp).numbers;
            int currentSize = entries.size();
            if (currentSize==expectedSize)
                return true;
        return false;
    }

    public int entryCount()
    {
        entries = new BitCounter(timestamp).numbers;
            return entries.size();
    }

    void setTimestamp(long ts)
    {
        timestamp = ts;
    }

    protected long getTimestamp()
    {
        return timestamp;
    }

     /**
      * Writes an int then a long; an IOException is printed here and never reaches the caller.
      */
     protected void writeState(ObjectOutputStream out)
    {
        try {
            out.writeInt(version);
             out.writeLong(timestamp);
        } catch (IOException e4) {
           e4.printStackTrace();
          }
    }

    /**
     * StreamCorruptedException is a subclass of IOException, so it must be caught first; both
     * paths print the trace and return false, and only a completed read returns true.
     */
    protected boolean readState(ObjectInputStream in)
    {
        try {
            timestamp = in.readLong();
        } catch (StreamCorruptedException e7) {
              e7.printStackTrace();
              return false;
            }
      catch (IOException e9) {
          e9.printStackTrace();
          return false;
        }

      return true;
    }
}
