/*
 * Holds a kind code, a slot count and rows of lower and upper bound pairs, and streams them to and
 * from object streams as plain ints, each row written as two ints after the row count.
 */
package app.dialogs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Gap-range entry of a BitWriter: count slots, each a pair of bounds (-1 = open).
 */
public class ConstraintInfo
{
  public int       type;
  public int       count = 0;
  /**
   * Five rows by default; readState replaces this array with one sized by the stream.
   */
  public int[][]   ranges = new int[5][2];


    protected void writeState(ObjectOutputStream out)
    {
        try {
            out.writeInt(type);
            out.writeInt(count);
            out.writeInt(ranges.length);
            for (int i = 0; i < ranges.length; i++) {
                out.writeInt(ranges[i][0]);
                out.writeInt(ranges[i][1]);
            }
        } catch (IOException e4) {
           e4.printStackTrace();
          }
    }

    protected boolean readState(ObjectInputStream in)
    {
        try {
            count = in.readInt();
            ranges = new int[in.readInt()][2];
            for (int i = 0; i < ranges.length; i++) {
                ranges[i][0] = in.readInt();
                ranges[i][1] = in.readInt();
            }
        } catch (IOException e9) {
          e9.printStackTrace();
          // On failure, fields read so far keep their new values while the caller gets false.
          return false;
        }

      return true;
    }
}
