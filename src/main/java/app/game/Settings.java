/*
 * Holds global settings: display strings and category names from xorDecode, numeric timeout and
 * delay constants, and path helpers built on the platform separator character. buildPath turns the
 * base into a separator-terminated form through normalize and appends the name. normalize maps
 * both slash styles to the separator and adds one when the path has none.
 */
package app.game;

public class Settings {
    public static String primaryText = new String(xorDecode(""));
    public static String secondaryText = new String(xorDecode(""));
    /**
     * These fields are public and not final; categoryLengths copies their values once at class
     * load, so later changes here do not reach that array.
     */
    public static int TIMEOUT_SHORT = 100;
    public static int TIMEOUT_MEDIUM = 200;
    public static int LONG = 300;
    public static int TIMEOUT_EXTRA = 400;
    public static int TIMEOUT_MAX = 500;
    public static int DELAY_SHORT = 700;
    public static int DELAY_MEDIUM = 1200;
    public static int DELAY_LONG = 1300;
    public static int DELAY_MAX = 1400;
    /**
     * The first entry is a single space and the rest come from xorDecode.
     */
    public static String[] categoryNames = new String[]{" ", xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode("")};
    public static int[] categoryLengths = new int[]{TIMEOUT_SHORT, TIMEOUT_MEDIUM, LONG, TIMEOUT_EXTRA, TIMEOUT_MAX, DELAY_SHORT, DELAY_MEDIUM, DELAY_LONG, DELAY_MAX};

    /**
     * Reads the system property on every call and takes its first character; an unset property
     * causes a NullPointerException.
     */
    static char platformSeparator() {
        return System.getProperty(xorDecode("")).charAt(0);
    }

    public static String buildPath(String base, String name) {
        String empty = "";
        // When both parts are empty the empty string is returned at once, bypassing normalize.
        if (base.length() == 0 && name.length() == 0) {
            return "";
        }
        String result = Settings.normalize(base, true);
        result = new StringBuffer().append(result).append(name).toString();
        return result;
    }

    public static String normalize(String path, boolean trailingSeparator) {
        // Backslashes and forward slashes both become the platform character; on a slash platform
        // "a\\b" becomes "a/b", then "a/b/" with trailingSeparator.
        String result = path.replace('\\', Settings.platformSeparator()).replace('/', Settings.platformSeparator());
        if (result.indexOf(new StringBuffer().append("").append(Settings.platformSeparator()).toString()) == -1) {
            result = Settings.insertPlatformSeparator(result);
        }
        if (trailingSeparator && result.charAt(result.length() - 1) != Settings.platformSeparator()) {
            result = new StringBuffer().append(result).append(Settings.platformSeparator()).toString();
        }
        return result;
    }

    /**
     * Splits the path just after the index returned by indexOf, then joins head, separator and
     * tail.
     */
    private static String insertPlatformSeparator(String path) {
        String source = path;
        String head = source.substring(0, source.indexOf("") + 1);
        String tail = source.substring(source.indexOf("") + 1);
        head = new StringBuffer().append(head).append(Settings.platformSeparator()).toString();
        head = new StringBuffer().append(head).append(tail).toString();
        return head;
    }

    /**
     * XORs each character with a key cycling every five positions, so the same call reverses its
     * own output.
     */
    private static String xorDecode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 0x5D; break;
                case 1: key = 0x10; break;
                case 2: key = 0x25; break;
                case 3: key = 0x4D; break;
                default: key = 0x3F; break;
            }
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
