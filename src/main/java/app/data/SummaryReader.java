package app.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Reads the header of a data file: its name and its key, record and extra counts. The header
 * is laid out like the one an export writes (name, type, format, date, then the three counts).
 */
public class SummaryReader {

  private ObjectInputStream input;
  private String name = "";
  private long keyCount;
  private long recordCount;
  private long extraCount;

  public SummaryReader() {
  }

  public boolean open(String path, String fileName) {
    try {
      input = new ObjectInputStream(new FileInputStream(new File(path, fileName)));
      name = input.readUTF();
      input.readInt();
      input.readInt();
      input.readUTF();
      keyCount = input.readLong();
      recordCount = input.readLong();
      extraCount = input.readLong();
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public String getName() {
    return name;
  }

  public long getKeyCount() {
    return keyCount;
  }

  public long getRecordCount() {
    return recordCount;
  }

  public long getExtraCount() {
    return extraCount;
  }

  public void close() {
    if (input != null) {
      try {
        input.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      input = null;
    }
  }
}
