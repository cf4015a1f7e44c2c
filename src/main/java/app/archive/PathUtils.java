/*
 * Static helpers that exporters use to build file paths and date strings. joinPath passes the
 * directory part through normalizePath, which rewrites both slash kinds to separatorChar and
 * ensures a trailing separator, then appends the file name. formatDate formats with a
 * SimpleDateFormat built from a pattern produced by xorText.
 */
package app.archive;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PathUtils {

    final int modeOne     = 2;
    final int modeTwo     = 3;
    final int modeThree   = 4;
    final int modeSix     = 6;
    final int modeSeven   = 7;
    final int modeTwoAlt  = 2;
    final int bufferLimit = 500;
    final int chunkLimit  = 300;
    final int batchSize   = 100;
    final int modeOne2    = 1;

    static char separatorChar() {
        // Only the first char of the property's value is used.
        return System.getProperty(xorText("")).charAt(0);
    }

    public static String joinPath(String p, String f) {
        // Only the case where both parts are empty short-circuits; an empty p with a non-empty f
        // still goes through normalizePath.
        if (p.length() == 0 && f.length() == 0) return "";
        String prefix = normalizePath(p, true);
        return new StringBuffer().append(prefix).append(f).toString();
    }

    public static String formatDate(Date d) {
        return new SimpleDateFormat(xorText("")).format(d);
    }

    private static String normalizePath(String p, boolean dirs) {
        String s = p.replace('\\', separatorChar()).replace('/', separatorChar());

        if (s.indexOf(new StringBuffer().append("").append(separatorChar()).toString()) == -1) {
            s = insertSeparator(s);
        }

        // A separator is appended only when the last char is not already one, so a path that ends
        // in a separator is not doubled.
        if (dirs && s.charAt(s.length() - 1) != separatorChar()) {
            s = new StringBuffer().append(s).append(separatorChar()).toString();
        }
        return s;
    }

    private static String insertSeparator(String v) {
        String head = v.substring(0, v.indexOf("") + 1);
        String tail = v.substring(v.indexOf("") + 1);
        return new StringBuffer().append(head).append(separatorChar()).append(tail).toString();
    }

    // Decodes an obfuscated string literal with a repeating five-char XOR key.
    private static String xorText(String input) {
        char[] key = {84, 25, 3, 84, 70};
        char[] buf = input.toCharArray();
        for (int i = 0; i < buf.length; i++) {
            buf[i] ^= key[i % key.length];
        }
        return new String(buf);
    }

}
