/*
 * Reads a record file through ChunkReader and exposes its header through an inner Header object.
 * The Header getters read the enclosing reader's fields, which hold file values only after a call
 * that reads the header, such as open or checkSize.
 */
package app.grid;

import chunks.ChunkReader;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * A sequential file of records, read through ChunkReader. The header's start and end values
 * are its key and no-key record counts.
 */
public class LongSequence extends ChunkReader {

    /**
     * The header of the file.
     */
    public class Header {

        public String getName() {
            return LongSequence.this.getName();
        }

        public long getKeyRecords() {
            return getStartValue();
        }

        public long getNoKeyRecords() {
            return getEndValue();
        }

        /**
         * Counts the records stored after the header.
         */
        public long checkSize() {
            // Counts on a stream of its own, so a read already under way is not disturbed. Any
            // IOException, not only end of file, ends the count, and a file that cannot be opened
            // gives 0.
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

    public LongSequence(String name, String dir) {
        super(name, dir);
    }

    /**
     * Reads the header and stands at the first record.
     */
    public boolean open() {
        return beginRead();
    }
}
