/*
 * Starts the program by opening an IndexedSource with two strings from decode, fetching the entry
 * stored under Settings.DELAY_LONG, casting it to Timer and setting its time from a third decoded
 * string parsed as a long.
 */
package app.game;

public class Launcher {
    public static void main(String[] args) {
        new Launcher();
        IndexedSource indexedSource = new IndexedSource();
        indexedSource.open(Launcher.decode(""), Launcher.decode(""));
        Timer tm = (Timer) indexedSource.getById(Settings.DELAY_LONG);
        // new Long(String) throws NumberFormatException when the decoded text is not a decimal
        // long.
        tm.setTime(new Long(Launcher.decode("")).longValue());
    }

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 0x6A; break;
                case 1: key = 0x2E; break;
                case 2: key = 0x60; break;
                case 3: key = 0x5A; break;
                default: key = 0x44; break;
            }
            // Keys repeat every five positions, and XOR undoes itself, so decoding an output again
            // restores the input.
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
