/*
 * Holds package-wide mutable state as static fields with no methods: type, flag and level codes,
 * layout numbers, status flags, measurements and arrays allocated at class load. None of the
 * fields is final, so any class in the package can read or overwrite them at any time, and every
 * reader sees the latest write.
 */
package miravio;

import java.util.Vector;

import app.dialog.PageFile;
import app.dialogs.RecordFile;

public class Settings {
    static int TYPE_SINGLE = 1;
    static int TYPE_DOUBLE = 2;
    static int TYPE_TRIPLE = 3;
    static int TYPE_QUAD = 4;

    /**
     * The flag values are distinct single bits, so several can be combined with bitwise OR and
     * tested with AND without clashing.
     */
    static int FLAG_1 = 0x01;
    static int FLAG_2 = 0x02;
    static int FLAG_4 = 0x04;
    static int FLAG_8 = 0x08;
    static int FLAG_16 = 0x10;
    static int FLAG_32 = 0x20;

    /**
     * Unlike the flags, the levels run 1 to 5 consecutively, so combining them with OR is
     * ambiguous: LEVEL_1 | LEVEL_2 equals LEVEL_3.
     */
    static int LEVEL_1 = 0x01;
    static int LEVEL_2 = 0x02;
    static int LEVEL_3 = 0x03;
    static int LEVEL_4 = 0x04;
    static int LEVEL_5 = 0x05;

    static int NONE_LEVEL = 0x00;

    static int SCREEN_HEIGHT = 749;
    static int ROW_LIMIT = 50;

    static RecordFile window;

    public static PageFile panel = null;
    public static RecordFile frame = null;

    static int PANEL_X = 581;
    static int PANEL_Y = 595;
    static int BUTTON_X = 529;
    static int BUTTON_Y = 841;
    static int LABEL_X = 409;
    static int LABEL_Y = 829;

    static int startCount = 0x0;
    /**
     * Static initializers run in textual order, so LEVEL_1 and TYPE_DOUBLE must stay declared
     * above these lines; the values are copied at load time and later changes to those fields do
     * not carry over.
     */
    static int currentLevel = LEVEL_1;
    static int step = 1;
    static int baseType = TYPE_DOUBLE;
    static String text = "";
    static boolean enabled = true;
    static String output = new String();
    static int maxSelect = 8;
    static boolean busy = false;
    static boolean saved = false;
    static boolean ready = true;

    /**
     * Allocated eagerly with all cells zero, 4 by 8 by 3 here and 4 by 8 longs in bitmasks, so
     * indexes must stay within those bounds.
     */
    static int[][][] grid = new int[4][8][3];
    static long[][] bitmasks = new long[4][8];
    static int counter = 0;
    static int index = 0;

    /**
     * A raw Vector accepts elements of any type, so readers must cast what they take out.
     */
    static Vector history = new Vector<>();

    static int[] serials = new int[4];

    static boolean running = false;
    static boolean paused = false;
    static boolean locked = false;
    static boolean finished = false;
    static boolean shown = false;

    static double scale = 5.00;
    static double gapY = 3.76;
    static double gapZ = 3.76;
    static double spacing = 3.76;
    static double offset = 3.72;
    static double margin = 5.0;
    static double tolerance = 5.05;
    static double widthUnit = 103.7;
    static double heightUnit = 158.0;
    static double radius = 25.0;
    static double radiusAlt = 25.0;
    static double lineSpacing = 2.5;
    /**
     * Without initializers these two stay 0.0 until some code assigns them.
     */
    static double ratioA;
    static double ratioB;
    static double lineHeight = 25.4;
    static double strokeWidth = 1.2;
    static double padding = 4.0;
    static double borderWidth = 2.5;
    static double stepWidth = 3.00;
    static double stepHeight = 10.00;
    static double fontSize = 35.00;
    static double baseline = 0.0;
    static double fontHeight = 35.00;

    static boolean ended = false;
    static String label = new String();

    static boolean visible = false;

    static String[] names = new String[3];
    static int[] sizes = new int[3];

    /**
     * Starts null, so code must assign it or check for null before indexing.
     */
    protected static String[][] table = (String[][]) null;
}
