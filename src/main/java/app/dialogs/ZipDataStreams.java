/*
 * Writes a sequence of long values into one zip entry and reads them back through Java object
 * streams. beginWrite opens the entry and wraps the zip stream in the ObjectOutputStream kept in
 * output, which writeLongs and flush then use, so beginWrite must succeed before either runs. For
 * reading, openInput wraps the entry in the ObjectInputStream kept in input, which readLongs and
 * readLongsAfterSkip use, while openRawInput keeps the unwrapped entry stream in rawInput.
 * Failures come back as false or as a count of zero rather than as exceptions.
 */
package app.dialogs;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipDataStreams {

    /**
     * Set only by beginWrite, so writeLongs and flush depend on an earlier successful beginWrite.
     */
    ObjectOutputStream output = null;
    ObjectInputStream input = null;
    InputStream rawInput;

    public boolean beginWrite(ZipOutputStream stream) {
        String entryName = "";

        try {
            // openInput and openRawInput look the entry up by the same decoded name.
            entryName = xorDecode("");
            ZipEntry entry = new ZipEntry(entryName);
            stream.putNextEntry(entry);
            // The ObjectOutputStream writes its stream header into the new entry when it is built,
            // which is what the reading ObjectInputStream expects at the entry start.
            output = new ObjectOutputStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean writeLongs(long[] values, int count) {
        try {
            // The count is clamped to the array length, and a zero or negative count writes
            // nothing but still returns true.
            if(count > values.length) {
                count = values.length;
            }

            for(int index = 0; index < count; ++index) {
                output.writeLong(values[index]);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean flush() {
        try {
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean openInput(ZipFile file) {
        ZipEntry entry = file.getEntry(xorDecode(""));
        if (entry != null) {
            try {
                InputStream inputStream = file.getInputStream(entry);
                input = new ObjectInputStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The field is not reset on a missing entry or an error, so a stream opened by an earlier
        // call still yields true.
        return input != null;
    }

    public boolean openRawInput(ZipFile file) {
        ZipEntry entry = file.getEntry(xorDecode(""));
        if (entry != null) {
            try {
                rawInput = file.getInputStream(entry);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return rawInput != null;
    }

    public int readLongs(long[] values, int count) {
        // Eight bytes per long, so a count of 4 gives a 32-byte buffer.
        byte[] buffer = new byte[count * 8];
        byte[] chunk = new byte[8];
        int read = 0;

        try {
            read = input.read(buffer);
            // A read that stops partway through a long is topped up; after 20 bytes, 8 - 20 % 8 =
            // 4 more are read fully, giving 24.
            if (read > 0 && read % 8 != 0) {
                int rest = 8 - read % 8;
                input.readFully(buffer, read, rest);
                read += rest;
            }

            // 24 bytes become 3 longs, and -1 at end of data divides to 0, so nothing is stored.
            read /= 8;

            for(int index = 0; index < read; ++index) {
                int offset = index * 8;

                for(int b = 0; b < 8; ++b) {
                    chunk[b] = buffer[b + offset];
                }

                // Each 8-byte slice is decoded big-endian, the same byte order writeLong uses.
                values[index] = this.bytesToLong(chunk);
            }
        } catch (IOException e) {
            System.out.println(xorDecode("") + e.getMessage());
            // A failure reports zero longs even if some values were already stored.
            read = 0;
        }

        return read;
    }

    public int readLongsAfterSkip(long[] values, int skip, int count) {
        // Each skipped long is 8 bytes, and a failed skip returns 0 before anything is read.
        int skipBytes = skip * 8;

        int index;
        try {
            if(skipBytes > 0) {
                input.skipBytes(skipBytes);
            }
        } catch (EOFException e) {
            index = 0;
            return index;
        } catch (IOException e) {
            index = 0;
            return index;
        }

        if(count > values.length) {
            count = values.length;
        }

        for(index = 0; index < count; ++index) {
            try {
                values[index] = input.readLong();
            } catch (EOFException e) {
                // End of data partway returns how many longs were stored, for example 3 when only
                // three remained.
                return index;
            } catch (IOException e) {
                return 0;
            }
        }

        return count;
    }

    // Big-endian conversion of eight bytes
    private long bytesToLong(byte[] bytes) {
        long value = 0L;

        for(int i = 0; i < 8; ++i) {
            // Shifting before each OR puts the first byte highest, and masking with 255 stops
            // negative bytes from sign-extending; bytes 0,0,0,0,0,0,1,2 give 258.
            value <<= 8;
            value |= (long)(bytes[i] & 255);
        }

        return value;
    }

    // XORs each char with a repeating five-value key
    private static String xorDecode(String s) {
        char[] chars = s.toCharArray();
        final int keyLength = 5;
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch (i % keyLength) {
                case 0: key = 0x17; break;
                case 1: key = 0x56; break;
                case 2: key = 0x47; break;
                case 3: key = 0x54; break;
                default: key = 0x30;
            }
            // XOR with the same key restores the input, so one routine serves both directions.
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
