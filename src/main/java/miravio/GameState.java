/*
 * Holds program-wide static state (title and version strings, a lock flag, database sessions, the
 * applet context, a base path) and a set of integer tables for the numbers 1 to 49. initTables
 * fills table with per-number attributes: parity, high half, tens, units, repeated digit sum and
 * two hand-assigned grouping columns. resetTables zeroes the result and row arrays, and
 * clearCounts zeroes picks and slots. The path helpers turn backslashes and slashes into the
 * platform separator, and parsePath splits a path into an ItemInfo carrying its last name. Text
 * constants for URLs, resource paths and property names pass through the private decode helper
 * before use.
 */
package miravio;

import java.applet.AppletContext;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.ImageIcon;

import app.dbmanager.DbSession;
import app.dialogs.BitWriter;
import app.dialogs.DialogUtil;
import app.dialogs.ItemInfo;
import app.dialogs.ZipRecord;

/**
 * Shared static state, number tables and path helpers.
 */
public class GameState {
    static public String title = "";
    static public String version = "";
    /**
     * Read and written only through isLocked and setLocked.
     */
    private static boolean locked = false;
    protected static DbSession spriteHome = null;
    protected static DbSession spriteBack = null;
    public static ZipRecord config = new ZipRecord("");
    public static BitWriter session = new BitWriter();
    public static Rectangle bounds = new Rectangle();
    public static AppletContext appletContext = null;
    public static long startTime = 0;
    public static String   basePath = "";
    /**
     * Holds the same array reference as DialogUtil.labels, so changes made through either name are
     * seen by both.
     */
    public static String[] labels = DialogUtil.labels;

    /**
     * These getters compute nothing from state; each returns a decoded constant.
     */
    public static String getTitle() { return decode(""); }
    public static String getVersion() { return decode(""); }
    public static String getHomeUrl() { return decode(""); }
    public static String getAppName() { return decode(""); }

    /**
     * Each flag is a distinct bit, so flags can be combined with | and tested with &; for example
     * flagRead() | flagWrite() is 3, and 3 & flagWrite() is non-zero.
     */
    public static int flagRead() { return 1; }
    public static int flagWrite() { return 2; }
    public static int flagExecute() { return 4; }
    public static int flagAdmin() { return 8; }
    /**
     * Looks up a system property whose name is decoded and returns its first character. If the
     * property is absent, getProperty returns null and the charAt call throws
     * NullPointerException.
     */
    public static char getSeparator()
    {
        return System.getProperty(decode("")).charAt(0);
    }
    public static ImageIcon loadIcon(String fileName)
    {
        // Caches GameState.class in appClass on the first call. The resource name is a decoded
        // prefix plus the lowercased file name, so callers may pass any letter case.
        return new ImageIcon((appClass != null ? appClass : (appClass = GameState.class)).getResource(decode("") + fileName.toLowerCase()));
    }
    public static void setBasePath(String p)
    {
        // The last-character check requires a non-empty p; an empty string makes charAt(-1) throw
        // StringIndexOutOfBoundsException.
        basePath = p;
        if (basePath.charAt(basePath.length() - 1) != '\\')
            basePath += "";

    }

    public static boolean isLocked() { return locked; }
    public static void setLocked(boolean b) { locked = b; }
    /**
     * Uses the same lookup as loadIcon but returns the URL itself; Class.getResource yields null
     * when no such resource exists.
     */
    public static URL getResourceUrl(String fileName) {
        return (appClass != null ? appClass : (appClass = GameState.class)).getResource(decode("") + fileName.toLowerCase());
    }
    public static String withPrefix(String name) { return decode("") + name; }
    public static String getHost() { return decode(""); }
    /**
     * Builds the address from a decoded scheme part, basePath, a decoded folder part and pageName.
     * appletContext must be set before this is called. A malformed address is only printed to
     * standard output and is not rethrown.
     */
    public static void openPage(String pageName) {
        String path = basePath + decode("");
        String urlStr = decode("") + path + pageName;
        try {
            URL url = new URL(urlStr);
            appletContext.showDocument(url, decode(""));
        } catch (MalformedURLException e) {
            System.out.println(e.getMessage());
            System.out.println(decode("") + urlStr);
        }
    }

    /**
     * Returns an empty string only when both parts are empty. Otherwise p is normalized with a
     * trailing separator and n is appended unchanged. Where the separator is '/', joinPath("a\\b",
     * "c.txt") gives "a/b/c.txt".
     */
    public static String joinPath(String p, String n) {
        String s = "";
        if (p.length() == 0 && n.length() == 0) return "";
        String s2 = normalizePath(p, true);
        s = s2 + n;
        return s;
    }

    /**
     * Both slash kinds are mapped to the platform separator first. A string with no separator at
     * all gets one inserted, and when flag is true a trailing separator is also ensured, so
     * results with flag set always end in the separator.
     */
    public static String normalizePath(String s, boolean flag)
    {

        String s1 = s.replace('\\', getSeparator()).replace('/', getSeparator());

        if (s1.indexOf("" + getSeparator()) == -1)
            s1 = insertSeparator(s1);
        if(flag)
            if(s1.charAt(s1.length() - 1) != getSeparator())
                s1 += getSeparator();
        return s1;
    }

    /**
     * Splits s just after the first match of its search string and puts the platform separator at
     * that point.
     */
    private static String insertSeparator(String s)
    {
        String s1 = s;
        String s2 = s1.substring(0, s1.indexOf("") + 1);
        String s3 = s1.substring(s1.indexOf("") + 1);
        return s2 + getSeparator() + s3;
    }

    /**
     * The path is normalized without forcing a trailing separator. The name is whatever follows
     * the last separator, so "dir\\file.txt" gives the name "file.txt".
     */
    public static ItemInfo parsePath(String s)
    {
        ItemInfo exploreritem = new ItemInfo();
        exploreritem.path = s;
        exploreritem.path = normalizePath(exploreritem.path, false);
        exploreritem.name = exploreritem.path.substring(exploreritem.path.lastIndexOf(getSeparator()) + 1);
        return exploreritem;
    }
    /**
     * Cached class used by loadIcon and getResourceUrl for resource lookups, set lazily on first
     * use.
     */
    static Class appClass = null;


    /**
     * The loop bounds must match the array sizes declared below (7, 10, 11, 28 and 44 rows). rowsY
     * is zeroed in both the 10-row loop and the 11-row loop.
     */
    public static void resetTables() {
        for (int idx = 0; idx < maxSlots; idx++)
            for (int ii = 0; ii < 3; ii++)
                results[idx][ii] = 0;
        for (int idx = 0; idx < 7; idx++)
            for (int ii = 0; ii < 2; ii++)
            {
                rowsP[idx][ii] = 0;
                rowsQ[idx][ii] = 0;
                rowsR[idx][ii] = 0;
                rowsS[idx][ii] = 0;
            }
        for (int idx = 0; idx < 10; idx++)
            for (int ii = 0; ii < 2; ii++)
            {
                rowsU[idx][ii] = 0;
                rowsV[idx][ii] = 0;
                rowsW[idx][ii] = 0;
                rowsX[idx][ii] = 0;
                rowsA[idx][ii] = 0;
                rowsC[idx][ii] = 0;
                rowsY[idx][ii] = 0;
            }
        for (int idx = 0; idx < 11; idx++)
            for (int ii = 0; ii < 2; ii++)
            {
                rowsZ[idx][ii] = 0;
                rowsB[idx][ii] = 0;
                rowsD[idx][ii] = 0;
                rowsE[idx][ii] = 0;
                rowsY[idx][ii] = 0;
            }
        for (int idx = 0; idx < 28; idx++)
            for (int ii = 0; ii < 2; ii++)
                rowsF[idx][ii] = 0;
        for (int idx = 0; idx < 44; idx++)
            for (int ii = 0; ii < 6; ii++)
                rowsG[idx][ii] = 0;
    }

    /**
     * Fills rows 1 to 49 and leaves row 0 untouched. Columns are addressed through the col*
     * constants declared below, which must stay below the table's width of 9.
     */
    public static void initTables() {
        String n20ix = new String();
        for (int idx = 1; idx < maxSlots; idx++) {
            table[idx][colParity] = ((idx % 2) == 0) ? 0 : 1;
            table[idx][colHigh] = (idx > 25) ? 1 : 0;
            // Gets 0 for the fifteen primes below 50 that are listed and 1 for every other number.
            table[idx][colPrime] = ((idx != 2) && (idx != 3) && (idx != 5) && (idx != 7) && (idx != 11) && (idx != 13) && (idx != 17)
                                    && (idx != 19) && (idx != 23) && (idx != 29) && (idx != 31) && (idx != 37) && (idx != 41) && (idx != 43) && (idx != 47)) ? 1 : 0;
            // Gets 0 for 1–10, 19, 20, 29, 30 and 39–49, and 1 for every other number.
            table[idx][colSpecial] =
                ((idx != 1) && (idx != 2) && (idx != 3) && (idx != 4) && (idx != 5) && (idx != 6) && (idx != 7) && (idx != 8) && (idx != 9) &&
                 (idx != 10) && (idx != 20) && (idx != 30) && (idx != 19) && (idx != 29) && (idx != 39) && (idx != 40) && (idx != 41) && (idx != 42) && (idx != 43) &&
                 (idx != 44) && (idx != 45) && (idx != 46) && (idx != 47) && (idx != 48) && (idx != 49)) ? 1 : 0;
            table[idx][colTens] = idx / 10;
            table[idx][colUnits] = idx % 10;

            // Sums the first two digits repeatedly until one digit remains. This is enough because
            // idx has at most two digits: 49 gives 4+9=13, then 1+3=4.
            n20ix = (new Integer(idx)).toString();
            while (n20ix.length() > 1)
                n20ix = (new Integer((new Integer(n20ix.substring(0,
                                                                  1))).intValue() +
                                     (new Integer(n20ix.substring(1,
                                                                  2))).intValue())).toString();

            table[idx][colDigitSum] = (new Integer(n20ix)).intValue();
            table[idx][colGroup] = 0;
            table[idx][colDiagonal] = 0;
        }

        // Groups by the sum of the tens and units digits
        table[10][colGroup] = table[1][colGroup] = 0;
        // The group equals the tens digit plus the units digit minus one. For example, 20 gives
        // 2+0−1=1 and 49 gives 4+9−1=12.
        table[20][colGroup] = table[2][colGroup] = table[11][colGroup] =
            1;
        table[30][colGroup] = table[12][colGroup] = table[3][colGroup] = table[21][colGroup] =
            2;
        table[40][colGroup] = table[31][colGroup] = table[22][colGroup] = table[13][colGroup] =
            table[4][colGroup] = 3;
        table[41][colGroup] = table[32][colGroup] = table[23][colGroup] = table[14][colGroup] =
            table[5][colGroup] = 4;
        table[42][colGroup] = table[33][colGroup] = table[24][colGroup] = table[15][colGroup] =
            table[6][colGroup] = 5;
        table[43][colGroup] = table[34][colGroup] = table[25][colGroup] = table[16][colGroup] =
            table[7][colGroup] = 6;
        table[44][colGroup] = table[35][colGroup] = table[26][colGroup] = table[17][colGroup] =
            table[8][colGroup] = 7;
        table[45][colGroup] = table[36][colGroup] = table[27][colGroup] = table[18][colGroup] =
            table[9][colGroup] = 8;
        table[46][colGroup] = table[37][colGroup] = table[28][colGroup] = table[19][colGroup] =
            9;
        table[47][colGroup] = table[38][colGroup] = table[29][colGroup] =
            10;
        table[48][colGroup] = table[39][colGroup] =
            11;
        table[49][colGroup] =
            12;

        // Groups by the difference of the units and tens digits
        table[9][colDiagonal] = 0;
        // The diagonal value equals 9 minus the units digit plus the tens digit. For example, 19
        // gives 9−9+1=1 and 40 gives 9−0+4=13.
        table[19][colDiagonal] = table[8][colDiagonal] =
            1;
        table[29][colDiagonal] = table[18][colDiagonal] = table[7][colDiagonal] =
            2;
        table[39][colDiagonal] = table[28][colDiagonal] = table[17][colDiagonal] = table[6][colDiagonal] =
            3;
        table[49][colDiagonal] = table[38][colDiagonal] = table[27][colDiagonal] = table[16][colDiagonal] =
            table[5][colDiagonal] = 4;
        table[48][colDiagonal] = table[37][colDiagonal] = table[26][colDiagonal] = table[15][colDiagonal] =
            table[4][colDiagonal] = 5;
        table[47][colDiagonal] = table[36][colDiagonal] = table[25][colDiagonal] = table[14][colDiagonal] =
            table[3][colDiagonal] = 6;
        table[46][colDiagonal] = table[35][colDiagonal] = table[24][colDiagonal] = table[13][colDiagonal] =
            table[2][colDiagonal] = 7;
        table[45][colDiagonal] = table[34][colDiagonal] = table[23][colDiagonal] = table[12][colDiagonal] =
            table[1][colDiagonal] = 8;
        table[44][colDiagonal] = table[33][colDiagonal] = table[22][colDiagonal] = table[11][colDiagonal] =
            9;
        table[43][colDiagonal] = table[32][colDiagonal] = table[21][colDiagonal] = table[10][colDiagonal] =
            10;
        table[42][colDiagonal] = table[31][colDiagonal] = table[20][colDiagonal] =
            11;
        table[41][colDiagonal] = table[30][colDiagonal] =
            12;
        table[40][colDiagonal] =
            13;
    }

    /**
     * Zeroes index 0 up to maxSlots−1 in both picks and slots. slots has a fixed length of 50, so
     * maxSlots must not grow past 50.
     */
    public static void clearCounts()
    {
        for(int i = 0; i < maxSlots; i++)
        {
            for(int j = 0; j < 3; j++)
                picks[i][j] = 0;

            slots[i] = 0;
        }

    }

    /**
     * Static fields initialize in textual order, so maxSlots must stay above the picks, table and
     * results declarations that use it for their sizes.
     */
    static public int  maxSlots = 50;
    static public int  indexOne = 1;
    static public int  indexTwo = 2;
    static public int  indexS = 9;
    static public int  indexT = 10;
    static public int  indexU = 11;
    static public int  indexV = 12;
    static public int  indexW = 13;
    static public int  indexX = 16;
    static public int  indexY = 14;
    static public int  indexZ = 15;
    static public int  indexBa = 17;
    /**
     * Column indexes into table; colHigh and colPrime reuse indexOne and indexTwo, giving 1 and 2.
     */
    static public int  colParity = 0;
    static public int  colHigh = indexOne;
    static public int  colPrime = indexTwo;
    static public int  colSpecial = 3;
    static public int  colTens = 4;
    static public int  colUnits = 5;
    static public int  colDigitSum = 6;
    static public int  colGroup = 7;
    static public int  colDiagonal = 8;
    static public int  score = 0;
    static public int  hitCount = 0;
    static public int  bonusCount = 0;
    static public int  spare = 0;
    static public int  round = 0;
    static public int  limit200 = 200;
    static public int[] slots = new int[50];
    static public Vector history = new Vector();
    static public int[][] picks = new int[maxSlots][3];
    static public int[][] table = new int[maxSlots][9];
    static public int[][] results = new int[maxSlots][3];
    static public int[][] rowsG = new int[44][6];
    static public int[][] rowsF = new int[28][2];
    static public int[][] rowsE = new int[11][2];
    static public int[][] rowsD = new int[11][2];
    static public int[][] rowsC = new int[10][2];
    static public int[][] rowsB = new int[11][2];
    static public int[][] rowsA = new int[10][2];
    static public int[][] rowsZ = new int[11][2];
    static public int[][] rowsY = new int[11][2];
    static public int[][] rowsX = new int[10][2];
    static public int[][] rowsW = new int[10][2];
    static public int[][] rowsV = new int[10][2];
    static public int[][] rowsU = new int[10][2];
    static public int[][] rowsT = new int[5][2];
    static public int[][] rowsS = new int[7][2];
    static public int[][] rowsR = new int[7][2];
    static public int[][] rowsQ = new int[7][2];
    static public int[][] rowsP = new int[7][2];
    static public int[]   emptyList = new int[0];
    static public int    selectedCount = 0;
    static public int    matchCount = 0;

    /**
     * Formats the current time with a decoded pattern and prints it after the message. A new
     * SimpleDateFormat is built on each call.
     */
    void logWithTime(String msg) {
        SimpleDateFormat format = new SimpleDateFormat(decode(""));
        String time = format.format(new Date());
        System.out.println(msg + decode("") + time);
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, keeping
     * the message.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Bit values derived from modeA: modeB is 1, modeC is 2, and modeD is 3 (both bits set).
     */
    protected static int modeA = 1;
    protected static int modeB = modeA;
    protected static int modeC = modeA << 1;
    protected static int modeD = modeC | modeA;
    protected static DbSession spriteNext = null;
    protected static DbSession spritePrev = null;
    protected static DbSession dbConnection = null;
    protected static int[] scratch;

    /**
     * XORs each character with the key character at position j modulo the key length. Because XOR
     * is its own inverse, the same call both encodes and decodes.
     */
    private static String decode(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
        {
            ac[j] ^= "(,|\022?".charAt(j % "(,|\022?".length());
        }
        return new String(ac);
    }
}
