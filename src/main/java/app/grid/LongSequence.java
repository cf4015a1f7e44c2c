package app.grid;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * A sequential file of records. It starts with a header laid out like the one an export
 * writes (name, type, format, date, key records, no-key records, extra value), followed by one
 * long per record.
 */
public class LongSequence {

    /**
     * The header of the file.
     */
    public class Header {
        String name = "";
        long keyRecords;
        long noKeyRecords;
        long extraValue;

        public String getName() {
            return name;
        }

        public long getKeyRecords() {
            return keyRecords;
        }

        public long getNoKeyRecords() {
            return noKeyRecords;
        }

        /**
         * Counts the records stored after the header.
         */
        public long checkSize() {
            long count = 0;
            try {
                ObjectInputStream in = openHeader();
                try {
                    while (true) {
                        in.readLong();
                        count++;
                    }
                } catch (IOException e) {
                    // end of the records
                }
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return count;
        }
    }

    public Header header = new Header();
    File file;
    ObjectInputStream input;
    long position;

    public LongSequence(String name, String dir) {
        file = new File(dir, name);
    }

    /**
     * Reads the header and stands at the first record.
     */
    public boolean open() {
        try {
            input = openHeader();
            position = 0;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public long getStartValue() {
        return header.keyRecords;
    }

    public long getEndValue() {
        return header.noKeyRecords;
    }

    public long getExtraValue() {
        return header.extraValue;
    }

    /**
     * Reads up to n records, starting at record number offset; returns the count read.
     */
    public int read(long[] buffer, int offset, int n) {
        if (n > buffer.length) {
            n = buffer.length;
        }
        int count = 0;
        try {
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

    private ObjectInputStream openHeader() throws IOException {
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
        header.name = in.readUTF();
        in.readInt();
        in.readInt();
        in.readUTF();
        header.keyRecords = in.readLong();
        header.noKeyRecords = in.readLong();
        header.extraValue = in.readLong();
        return in;
    }
}
