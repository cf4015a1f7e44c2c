/*
 * Splits a long into a big-endian array of eight bytes.
 */
package app.grid;

/**
 * Converts a long to its eight bytes, most significant first.
 */
public class BitTable {

    public BitTable() {
    }

    public byte[] toBytes(long value) {
        byte[] bytes = new byte[8];
        // Example: 258 gives bytes[6] = 1 and bytes[7] = 2, with the rest 0. The signed shift
        // makes -1 give eight bytes of -1.
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) (value & 0xFF);
            value >>= 8;
        }
        return bytes;
    }
}
