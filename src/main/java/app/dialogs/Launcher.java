/*
 * Program entry point that builds a RecordFile from two decoded string arguments and opens it.
 */
package app.dialogs;

public class Launcher
{
    public static void main(String[] args)
    {
        new Launcher();
        RecordFile  appFrame = new RecordFile(unmaskText(""),
                                          unmaskText(""));
        appFrame.open();
    }

    // Decodes a masked string literal.
    private static final String unmaskText(String initialvalue)
    {
        char  ch;
        char[]  ps = initialvalue.toCharArray();        for (int i = 0, max = ps.length; i < max; ++i)
        {
            ch = ps[i];
            // Each character is XORed with one of five key characters picked by its index modulo
            // 5, so a second call restores the input and the length never changes.
            switch (i % 5)
            {
                case 0: ch ^= '3';  break;
                case 1: ch ^= '\u0010';  break;
                case 2: ch ^= '\u0012';  break;
                case 3: ch ^= 'X';  break;
                default:    ch ^= 'P';  break;
            }
            ps[i] = ch;
        }
        initialvalue = new String(ps);
        return initialvalue;
    }
}
