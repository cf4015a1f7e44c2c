/*
 * Reads record files in which a header is followed by longs. openHeader opens a new stream on
 * every call and refreshes name, startValue, endValue and extraValue. beginRead keeps that stream
 * as input, read consumes it while position counts records, and endRead or close ends it.
 * beginRead must come before read.
 */
package chunks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Reads a file of records in blocks. The file starts with a header laid out like the one an
 * export writes (name, type, format, date, start value, end value, extra value), followed by
 * one long per record. It keeps the values of the header it read last.
 */
public class ChunkReader {

    File file;
    ObjectInputStream input;
    long position;
    String name = "";
    long startValue;
    long endValue;
    long extraValue;

    public ChunkReader() {
    }

    /**
     * Stands for the file without reading it yet.
     */
    public ChunkReader(String name, String dir) {
        file = new File(dir, name);
    }

    public boolean open(String name, String dir) {
        file = new File(dir, name);
        try {
            // Reads the header once to check the file, then closes that stream; the header values
            // stay set.
            openHeader().close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public String getName() {
        return name;
    }

    public long getStartValue() {
        return startValue;
    }

    public long getEndValue() {
        return endValue;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public boolean beginRead() {
        try {
            input = openHeader();
            position = 0;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads up to n records, starting at record number offset; returns the count read.
     */
    public int read(long[] buffer, int offset, int n) {
        // n is capped at the buffer length. Example: with position 0, offset 10, n 5 and a buffer
        // of 3, ten records are skipped, three are read and position ends at 13.
        if (n > buffer.length) {
            n = buffer.length;
        }
        int count = 0;
        try {
            // An offset behind position skips nothing, so reading continues from the current
            // record.
            while (position < offset) {
                input.readLong();
                position++;
            }
            while (count < n) {
                buffer[count] = input.readLong();
                count++;
                position++;
            }
        } catch (IOException e) {
            // end of the records
        }
        return count;
    }

    public void endRead() {
        try {
            // Requires an active read; close checks for one before calling here.
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        input = null;
    }

    /**
     * Ends the read, if one is under way.
     */
    public void close() {
        if (input != null) {
            endRead();
        }
    }

    /**
     * Opens the file on its own stream and reads the header; the stream stands at the first record.
     */
    protected ObjectInputStream openHeader() throws IOException {
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
        name = in.readUTF();
        // The two ints and the second string are read only to move past them to the three longs.
        in.readInt();
        in.readInt();
        in.readUTF();
        startValue = in.readLong();
        endValue = in.readLong();
        extraValue = in.readLong();
        return in;
    }
}
