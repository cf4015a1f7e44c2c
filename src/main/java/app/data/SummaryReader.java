/*
 * Reads a data file's header through a ChunkReader, reporting its start, end and extra values as
 * key, record and extra counts.
 */
package app.data;

import chunks.ChunkReader;

/**
 * Reads the header of a data file through a ChunkReader: its name and its key, record and
 * extra counts (the header's start, end and extra values).
 */
public class SummaryReader {

  private ChunkReader reader = new ChunkReader();

  public SummaryReader() {
  }

  public boolean open(String name, String dir) {
    // The reader is replaced even when beginRead fails, so close still goes to this one.
    reader = new ChunkReader(name, dir);
    return reader.beginRead();
  }

  public String getName() {
    return reader.getName();
  }

  public long getKeyCount() {
    return reader.getStartValue();
  }

  public long getRecordCount() {
    return reader.getEndValue();
  }

  public long getExtraCount() {
    return reader.getExtraValue();
  }

  public void close() {
    reader.close();
  }
}
