/*
 * Stores a BitWriter set-limit entry and writes or reads it as kind, rowCount, then each array as
 * its length followed by its elements; readState expects the kind already read by
 * BitWriter.readFrom.
 */
package app.dialogs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Set-limit entry of a BitWriter: rowCount number masks, each with a mask of allowed hit
 * counts (bit h allows exactly h hits).
 */
public class BoundInfo
{
         int       type;
  public int       rowCount = 0;
  public long[]    rows = new long[0];
  public int[]     typeMasks = new int[0];


    /**
     * Returns the entry kind, not a typeMasks value.
     */
    public int getFlags()
    {
        return type;
    }

    protected void writeState(ObjectOutputStream out)
    {
        try {
            out.writeInt(type);
            out.writeInt(rowCount);
            // rowCount is written apart from rows.length, so the two may differ; with 2 rows and 2
            // masks the entry takes 40 bytes of data.
            out.writeInt(rows.length);
            for (int i = 0; i < rows.length; i++)
                out.writeLong(rows[i]);
            out.writeInt(typeMasks.length);
            for (int i = 0; i < typeMasks.length; i++)
                out.writeInt(typeMasks[i]);
        } catch (IOException e4) {
           e4.printStackTrace();
          }
    }

    protected boolean readState(ObjectInputStream in)
    {
        try {
            rowCount = in.readInt();
            // A negative length from the stream throws NegativeArraySizeException, which the
            // IOException catch does not handle.
            rows = new long[in.readInt()];
            for (int i = 0; i < rows.length; i++)
                rows[i] = in.readLong();
            typeMasks = new int[in.readInt()];
            for (int i = 0; i < typeMasks.length; i++)
                typeMasks[i] = in.readInt();
        } catch (IOException e9) {
          e9.printStackTrace();
          return false;
        }

      return true;
    }
}
