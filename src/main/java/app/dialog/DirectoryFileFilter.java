/*
 * A file chooser filter that shows only directories and picks its description text by a mode
 * number fixed at construction.
 */
package app.dialog;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class DirectoryFileFilter extends javax.swing.filechooser.FileFilter {
    private int mode = 0;

    public DirectoryFileFilter(int mode) {
        this.mode = mode;
    }

    /**
     * Accepts exactly the entries whose isDirectory is true, so plain files and paths that do not
     * exist are rejected.
     */
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        return false;
    }

    public String getDescription() {
        String description = "";
        // Mode 0 gives null, and modes 1 to 7 and 9 each decode their own text; mode 8 and any
        // other value match no case and keep the initial value.
        switch (mode) {
            case 0 :
                description = null;
                break;
            case 1 :
                description = decode("");
                break;
            case 2 :
                description = decode("");
                break;
            case 3 :
                description = decode("");
                break;
            case 4 :
                description = decode("");
                break;
            case 5 :
                description = decode("");
                break;
            case 6 :
                description = decode("");
                break;
            case 7 :
                description = decode("");
                break;
            case 9 :
                description = decode("");
                break;
        }
        return description;
    }

    /**
     * Turns stored text into display text by XOR-ing each char with one of five keys chosen by its
     * position modulo 5, so index 7 uses the key for 7 % 5 = 2; applying it twice gives back the
     * input.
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
                    key = 48;
                    break;
                case 1 :
                    key = 44;
                    break;
                case 2 :
                    key = 80;
                    break;
                case 3 :
                    key = 5;
                    break;
                default :
                    key = 41;
                    break;
            }
            chars[pos] = (char) (value ^ key);
        }
        return new String(chars);
    }
}
