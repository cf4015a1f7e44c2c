/*
 * Installs Swing UI defaults selected by a version number. setupLookAndFeel records the version
 * through PathLog, and installDefaults then switches on PathLog.version, so the two steps share
 * that static state. Version 2000 only puts UIManager entries. Version 3000 puts a larger set and
 * then switches the look and feel. Any other version changes nothing.
 */
package app.dialog;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class LookAndFeelConfigurator {

    public static void setupLookAndFeel(int version) {
        PathLog.setVersion(version);
        installDefaults();
    }

    private static void installDefaults() {
        // Switches on the shared PathLog.version field rather than on a parameter; there is no
        // default branch, so unknown versions leave UIManager untouched.
        switch (PathLog.version) {

            case 2000 :
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(decode(""), new Integer(67));
                break;

            case 3000 :
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(decode(""), new Integer(67));
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(decode(""), new Integer(83));
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(decode(""), new Integer(68));
                UIManager.put(
                    decode(""),
                    decode(""));
                UIManager.put(decode(""), new Integer(84));
                UIManager.put(
                    decode(""),
                    decode(""));
                // The entries put above go into UIManager's own defaults, which take precedence
                // over the look-and-feel defaults, so they still apply after the look and feel is
                // switched here.
                try {
                    UIManager.setLookAndFeel(
                        decode(""));
                } catch (UnsupportedLookAndFeelException e) {
                    // A failed switch does not abort. The unsupported case prints a stack trace,
                    // the three reflection failures print a message with the exception, and the
                    // look and feel in place before the call stays active.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    System.out.println(
                        decode("") + e);
                } catch (ClassNotFoundException e) {
                    System.out.println(
                        decode("") + e);
                } catch (InstantiationException e) {
                    System.out.println(
                        decode("") + e);
                }
                break;
        }
    }

    /**
     * Uses the same position-keyed XOR as the other decode helpers but with its own five keys, so
     * text encoded for another class decodes to different chars here.
     */
    private static String decode(String encoded) {
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        for (int i = 0; i < length; i++) {
            final int pos = i;
            final char value = chars[pos];
            final int key;
            switch (i % 5) {
                case 0 :
                    key = 69;
                    break;
                case 1 :
                    key = 126;
                    break;
                case 2 :
                    key = 107;
                    break;
                case 3 :
                    key = 95;
                    break;
                default :
                    key = 120;
                    break;
            }
            chars[pos] = (char) (value ^ key);
        }
        return new String(chars);
    }
}
