/*
 * Holds rowCount number masks and an array of bound pairs, and writes or reads them on object
 * streams. rowCount is kept apart from rows.length, and the stream records the two separately.
 */
package app.dialogs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Set-range entry of a BitWriter: rowCount number masks and, per hit count, a pair of
 * bounds (-1 = unset).
 */
public class ResultSetC
{
         int       type;
  public int       rowCount = 0;
  public long[]    rows = new long[0];
  public int[][]   counts = new int[0][2];


    public int getFlags()
    {
        return type;
    }

    protected void writeState(ObjectOutputStream out)
    {
        try {
            // Writes type, rowCount, the mask array length and its masks, then the pair count and
            // each pair, element 0 first. An IOException is printed and not passed on.
            out.writeInt(type);
            out.writeInt(rowCount);
            out.writeInt(rows.length);
            for (int i = 0; i < rows.length; i++)
                out.writeLong(rows[i]);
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
            // Reads rowCount, the mask array and the pair array, each array preceded by its
            // length. On an IOException false is returned, and the fields read so far stay
            // replaced.
            rowCount = in.readInt();
            rows = new long[in.readInt()];
            for (int i = 0; i < rows.length; i++)
                rows[i] = in.readLong();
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
