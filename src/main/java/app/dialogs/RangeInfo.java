/*
 * Holds a count and an array of integer bound pairs, and writes or reads them on object streams.
 * count and counts.length are separate values: count() returns the stored field, not the array
 * size.
 */
package app.dialogs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Sum-range entry of a BitWriter: count ranges, each a pair of bounds.
 */
public class RangeInfo
{
         int       type;
         int       count = 0;
  public int[][]   counts = new int[0][2];


    public int count()
    {
        return count;
    }

    public int getFlags()
    {
        return type;
    }

    protected void writeState(ObjectOutputStream out)
    {
        try {
            // Writes type, count, the number of pairs, then each pair, element 0 before element 1.
            // An IOException is printed and not passed on.
            out.writeInt(type);
            out.writeInt(count);
            out.writeInt(counts.length);
            for (int i = 0; i < counts.length; i++) {
                out.writeInt(counts[i][0]);
                out.writeInt(counts[i][1]);
            }
        } catch (IOException e4) {
           e4.printStackTrace();
          }
    }

    protected boolean readState(ObjectInputStream in)
    {
        try {
            // Reads count, the number of pairs and each pair. A failure returns false, and the
            // fields read so far stay changed.
            count = in.readInt();
            counts = new int[in.readInt()][2];
            for (int i = 0; i < counts.length; i++) {
                counts[i][0] = in.readInt();
                counts[i][1] = in.readInt();
            }
        } catch (IOException e9) {
          e9.printStackTrace();
          return false;
        }

      return true;
    }
}
