package miravio;

import java.util.Vector;

public class BitCounter
{
  /**
   * Index is a byte value 0..255; entry 0 stays 0 by default.
   */
  int[] bitCounts = new int[256];
  long[] bitMasks = new long[64];
  
  public BitCounter()
  { initTables();
  }

  void initTables()
  { /*
      Create a lookup table for bit counts:
    */
    for (int k = 1; k < 256; k++)
    { long kc = k;
      long mask = 1;
      int count = 0;
      // Only the low eight bits can be set, but all 64 are tested.
      for (int offset = 0; offset < 64; offset++)
      { if ((kc & (mask << offset)) != 0)
          count++;
      }//for offset...
      bitCounts[k] = count;
    }//for k...
    { long mask = 1;
      // mask is long, so shifts up to 63 stay in range; bitMasks[i] is 1L << i.
      for (int i = 0; i < 64; i++)
        bitMasks[i] = mask << i;
    }
  }
 /*
   Return the number of bits set in both A and B, counting only the lowest seven bytes
 */
  public int countCommonBits(long A,long B)
  { long value = A&B;
    // No common bits skips the seven table lookups.
    if (value == 0) return 0;
    int bitCount = 0;
    // Example: A=0b1011, B=0b0110 gives A&B=0b0010, so the count is 1.
    bitCount = bitCounts[(int)(value & 0xFF)];
    // Sign extension from the shift is harmless because each index is masked to 0..255.
    value >>= 8;
    bitCount += bitCounts[(int)(value & 0xFF)];
    value >>= 8;
    bitCount += bitCounts[(int)(value & 0xFF)];
    value >>= 8;
    bitCount += bitCounts[(int)(value & 0xFF)];
    value >>= 8;
    bitCount += bitCounts[(int)(value & 0xFF)];
    value >>= 8;
    bitCount += bitCounts[(int)(value & 0xFF)];
    value >>= 8;
    // This lookup covers bits 48..55; bits 56..63 are never counted.
    bitCount += bitCounts[(int)(value & 0xFF)];
    return bitCount;
  }

  /*
    Number set view: the numbers whose bits are set in mask, in ascending order.
    Bit n stands for number n; bit 0 is no number.
  */
  public Vector numbers = new Vector();
  public long mask = 0;

  public BitCounter(long bits)
  { mask = bits;
    fillNumbers();
  }

  public BitCounter(Vector list)
  { for (int i = 0; i < list.size(); i++)
      mask |= 1L << ((Integer) list.elementAt(i)).intValue();
    fillNumbers();
  }

  void fillNumbers()
  { for (int n = 1; n < 64; n++)
    { if ((mask & (1L << n)) != 0)
        numbers.addElement(new Integer(n));
    }
  }

  public int count()
  { return numbers.size();
  }

  /*
    The numbers as one line of text, separated by blanks.
  */
  public String toText()
  { StringBuffer text = new StringBuffer();
    for (int i = 0; i < numbers.size(); i++)
    { if (i > 0) text.append(' ');
      text.append(numbers.elementAt(i).toString());
    }
    return text.toString();
  }
}
