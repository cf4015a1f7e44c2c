/*
 * Loads one record row and its entries into an instance. processRow() takes a row from the static
 * rows list and stores its columns under the static keys. It then fills records either from a
 * database query or from a numbered file, and it can check them with verify(). The shared static
 * state must be set before use: keys comes from the static initializer, rows must be non-null, and
 * lengthCodes is filled by every constructor. fillCounts() overwrites counts, which verify() reads
 * straight after.
 */
package miravio;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import app.dbmanager.DbConnection;
import app.dialogs.RecordFile;
import ui.MessageBox;

public class RecordStore {
  private static final int SHORT_WIDTH = 8;
  private static final int LONG_WIDTH = 18;
  private static final int BUFFER_SIZE = 100000;
  /**
   * Must hold Object[] rows before processRow() is called, since its size is read unconditionally.
   */
  protected static Vector rows = null;
  protected Hashtable values = new Hashtable();
  /**
   * Maps an entry's number count to binomial6 of that count; verify() sums these as a checksum.
   * The table is static and each constructor refills it with the same pairs.
   */
  protected static Hashtable lengthCodes = new Hashtable();
  protected Vector records = new Vector();
  protected static int[] counts = new int[GameState.maxSlots];
  protected DbConnection database;
  protected static String[] keys;
  protected boolean verifyEnabled;

  public RecordStore() {
    this.database = GameState.spritePrev.activeConnection;
    this.verifyEnabled = false;

    // Only counts 6 through maxSlots-1 get a code.
    for(int size = 6; size <= GameState.maxSlots - 1; ++size) {
      lengthCodes.put(new Integer(size), new Long(Combinatorics.binomial6(size)));
    }

  }

  /**
   * Prepends one padding piece per missing character to reach width 8 (mode 1) or 18 (mode 2). A
   * five-character text in mode 1 gets 3 pieces. Any other mode, or a text at least as long as the
   * width, comes back unchanged.
   */
  protected String pad(String text, int mode) {
    int length = text.length();
    int width = 0;
    int position = 0;

    if (mode == 1) {
      width = SHORT_WIDTH;
    } else if (mode == 2) {
      width = LONG_WIDTH;
    }

    String result;
    for(result = ""; position < width - length; ++position) {
      result = decode("") + result;
    }

    result = result + text;
    return result;
  }

  /**
   * Kind 200 ignores numbers, so null is allowed. Kind 100 reads numbers[0..4], kind 300 reads
   * numbers[0], and kind 400 uses the session id instead. An unknown kind returns an empty
   * message.
   */
  protected String formatMessage(int kind, int[] numbers) {
    String message = "";
    String text = "";
    switch(kind) {
    case 100:
      text = decode("");
      if (numbers[2] > 0) {
        text = text + decode("") + numbers[2] + decode("");
      } else {
        text = text + decode("");
      }

      if (numbers[0] > 0 && numbers[1] > 0) {
        text = text + decode("") + numbers[0] + decode("") + numbers[1] + decode("");
      } else if (numbers[0] > 0 && numbers[1] == 0) {
        text = text + decode("") + numbers[0] + decode("");
      } else if (numbers[0] == 0 && numbers[1] > 0) {
        text = text + decode("") + numbers[1] + decode("");
      }

      if (numbers[3] > 0 && numbers[4] > 0) {
        text = text + decode("") + numbers[3] + decode("") + numbers[4] + decode("");
      } else if (numbers[3] > 0 && numbers[4] == 0) {
        text = text + decode("") + numbers[3] + decode("");
      } else if (numbers[3] == 0 && numbers[4] > 0) {
        text = text + decode("") + numbers[4] + decode("");
      }

      // Drops the text from the last separator onward before the closing piece is added.
      int lastSeparator = text.lastIndexOf(decode(""));
      if (lastSeparator > -1) {
        text = text.substring(0, lastSeparator);
      }

      text = text + decode("");
      message = text;
      break;
    case 200:
      message = decode("");
      break;
    case 300:
      text = decode("");
      if (numbers[0] > 0) {
        text = text + decode("") + numbers[0] + decode("");
      } else {
        text = text + decode("");
      }

      int separator = text.lastIndexOf(decode(""));
      if (separator > -1) {
        text = text.substring(0, separator);
      }

      text = text + decode("");
      message = text;
      break;
    case 400:
      String summary = decode("");
      summary = summary + decode("") + (new BitCounter(GameState.session.getId())).toText() + decode("");
      summary = summary + decode("");
      message = summary;
    }

    return message;
  }

  /**
   * Appends column 2 of each result row. A SQLException is printed, and whatever was appended
   * before it stays in records.
   */
  protected void loadRecords(int rowId) {
    String query = this.formatMessage(200, (int[])null);
    query = query + rowId;

    try {
      this.database.statement.executeQuery(query);
      ResultSet resultSet = this.database.statement.getResultSet();

      while(resultSet.next()) {
        this.records.addElement(resultSet.getObject(2));
      }
    } catch (SQLException exception) {
      exception.printStackTrace();
    }

  }

  /**
   * Puts row values under the matching keys and returns column 0 parsed as an int. The row needs
   * at least keys.length columns, and a non-numeric column 0 throws NumberFormatException.
   */
  protected int storeRow(Object[] row) {
    int rowId = 0;

    for(int column = 0; column < keys.length; ++column) {
      this.values.put(keys[column], row[column]);
      if (column == 0) {
        rowId = new Integer(row[column].toString());
      }
    }

    return rowId;
  }

  /**
   * Replaces values and records on every call so entries from an earlier row do not carry over. An
   * empty rows list or a negative index returns false. Source 1 queries by the row id. Source 2
   * reads a file named from column 2 and typed by column 5. Any other source stores the columns
   * and loads no entries.
   */
  protected boolean processRow(int index, int source) {
    byte mode = 0;
    boolean loaded = false;
    Object[] row = new Object[keys.length];
    if (this.values != null) {
      this.values = null;
    }

    if (this.records != null) {
      this.records = null;
    }

    this.values = new Hashtable();
    this.records = new Vector();
    int rowId = 0;
    if (rows.size() > 0 && index > -1) {
      row = (Object[])((Object[])rows.get(index));
      rowId = this.storeRow(row);
      if (source == 1) {
        this.loadRecords(rowId);
        mode = 1;
      } else if (source == 2) {
        int fileKind = new Integer(row[5].toString());
        String fileName = this.buildPath((new Integer(row[2].toString())).intValue(), fileKind);
        loaded = this.loadFromFile(fileName, fileKind);
        mode = 13;
      }

      // Only the file source can fail while loading; a database error still continues.
      if (source == 2 && !loaded) {
        return false;
      }

      // Verification is off unless verifyEnabled is set, since the constructor clears it. On
      // failure both collections are emptied so the caller sees no partial data.
      if (this.verifyEnabled && !verify(this.values, this.records, mode)) {
        this.values.clear();
        this.records.removeAllElements();
        return false;
      }

      return true;
    } else {
      return false;
    }
  }

  // Checks the row's entry count, distinct numbers and checksum against the loaded entries.
  protected static boolean verify(Hashtable row, Vector entries, int mode) {
    int expectedDistinct = 0;
    boolean valid = true;
    if ((new Integer(row.get(keys[3]).toString())).intValue() != entries.size()) {
      MessageBox.showMessage(decode(""),
      "");
      return false;
    } else {
      expectedDistinct = new Integer(row.get(keys[2]).toString());
      int distinct = 0;
      fillCounts(entries);

      int number;
      for(number = 0; number < counts.length; ++number) {
        if (counts[number] >= 1) {
          ++distinct;
        }
      }

      if (distinct != expectedDistinct) {
        MessageBox.showMessage(decode(""),
        "");
        return false;
      } else {
        for(number = 1; valid && number <= expectedDistinct; ++number) {
          valid = counts[number] >= 1;
        }

        if (!valid) {
          MessageBox.showMessage(decode(""), "");
          return valid;
        } else {
          for(number = expectedDistinct + 1; valid && number < counts.length; ++number) {
            valid = counts[number] == 0;
          }

          if (!valid) {
            MessageBox.showMessage(decode(""), "");
            return valid;
          } else {
            long expectedSum = new Long(row.get(keys[4]).toString());
            long sum = 0L;
            BitCounter bits = null;

            for(int position = 0; position < entries.size(); ++position) {
              bits = new BitCounter(((Long)entries.get(position)).longValue());
              sum += (new Long(lengthCodes.get(new Integer(bits.numbers.size())).toString())).longValue();
            }

            if (expectedSum != sum) {
              MessageBox.showMessage(decode(""), "");
              return false;
            } else {
              return true;
            }
          }
        }
      }
    }
  }

  /**
   * Zeroes counts, then adds one per occurrence of each number in each entry. Every number must be
   * below counts.length.
   */
  protected static void fillCounts(Vector entries) {
    BitCounter bits = null;
    int position = 0;

    int index;
    for(index = 0; index < counts.length; ++index) {
      counts[index] = 0;
    }

    index = 0;

    while(index < entries.size()) {
      bits = new BitCounter(((Long)entries.get(index)).longValue());

      for(position = 0; position < bits.numbers.size(); ++position) {
        counts[(new Integer(bits.numbers.get(position).toString())).intValue()]++;
      }

      ++index;
    }

  }

  /**
   * The folder is the base path plus a kind-specific part for kinds 101 to 103. The existence
   * check adds GameState.getTitle() to the name, but RecordFile is given only the folder and name.
   * If rewind() fails, the method returns true with no entries read.
   */
  protected boolean loadFromFile(String name, int kind) {
    String folder = GameState.basePath + decode("");
    switch(kind) {
    case 101:
      folder = folder + decode("");
      break;
    case 102:
      folder = folder + decode("");
      break;
    case 103:
      folder = folder + decode("");
    }

    File file = new File(folder + name + GameState.getTitle());
    if (file.exists()) {
      RecordFile recordFile = new RecordFile(folder, name);
      boolean opened = recordFile.open();
      if (!opened) {
        return opened;
      } else {
        long[] buffer = new long[100000];
        if (recordFile.rewind()) {
          // Each chunk is copied until 100000 values or the first non-positive one. A fresh
          // zero-filled buffer per pass keeps values from an earlier, longer chunk from being
          // copied again.
          for(int count = recordFile.read(buffer, 0, 100000); count > 0; count = recordFile.read(buffer, 0, 100000)) {
            for(int position = 0; position < 100000 && buffer[position] > 0L; ++position) {
              this.records.addElement(new Long(buffer[position]));
            }

            buffer = null;
            buffer = new long[100000];
          }
        }

        return opened;
      }
    } else {
      MessageBox.showMessage(decode(""), "");
      return false;
    }
  }

  /**
   * Puts the id between two fixed pieces.
   */
  private String buildPath(int id, int kind) {
    String path = "";
    path = decode("") + id + decode("");
    switch(kind) {
    case 101:
      path = path + "";
      break;
    case 102:
      path = path + "";
      break;
    case 103:
      path = path + "";
    }

    return path;
  }

  // Reverses the XOR obfuscation of string literals.
  private static String decode(String text) {
    // Each char is XORed with a key picked by position mod 5: 75 for remainder 0, 116 for
    // remainder 3, and 18 otherwise. Applying it twice returns the input.
    char[] chars = text.toCharArray();
    int length = chars.length;

    for(int position = 0; position < length; ++position) {
      char current = chars[position];
      byte key = 18;
      switch(position % 5) {
      case 0:
        key = 75;
        break;
      case 1:
        key = 18;
        break;
      case 2:
        key = 18;
        break;
      case 3:
        key = 116;
      case 4:
      default:
        break;
      }

      chars[position] = (char)(current ^ key);
    }

    return new String(chars);
  }

  static {
    // Nine column names. storeRow() and verify() rely on their order, using index 0 as the row id
    // and indexes 2, 3 and 4 as the distinct count, entry count and checksum.
    keys = new String[]{decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
  }

}
