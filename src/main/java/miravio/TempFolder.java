/*
 * Manages one folder whose path joins GameState.basePath, the separator from GameState and a
 * suffix produced by xorDecode. The constructor fixes the public path string, createFolder creates
 * the directory, and clearFolder deletes its direct entries and then the folder itself.
 */
package miravio;

import java.io.File;

public class TempFolder {
    private File folder = null;
    private String suffix = xorDecode("");
    public String path = new String();

    public TempFolder() {
        path = GameState.basePath + GameState.getSeparator() + suffix;
    }

    protected void createFolder() {
        folder = new File(GameState.basePath + GameState.getSeparator() + suffix);
        if (!folder.exists()) {
            // mkdir creates only the last path element, so the base folder must already exist; its
            // result is not checked.
            folder.mkdir();
        }
    }

    protected boolean clearFolder() {
        if (folder == null) {
            folder = new File(GameState.basePath + "" + suffix);
        }

        if (folder.exists()) {
            File[] files = folder.listFiles();
            // Only direct entries are removed; a subdirectory that still has contents fails to
            // delete, and then the final folder delete returns false.
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
            return folder.delete();
        }
        // A folder that does not exist counts as already cleared.
        return true;
    }

    /**
     * XORs each char with one of five constants picked by its position modulo 5; running it twice
     * returns the input.
     */
    private static String xorDecode(String s) {
        char[] buf = s.toCharArray();
        int n = buf.length;
        for (int i = 0; i < n; i++) {
            switch (i % 5) {
                case 0: buf[i] = (char)(buf[i] ^ 117); break;
                case 1: buf[i] = (char)(buf[i] ^ 80); break;
                case 2: buf[i] = (char)(buf[i] ^ 51); break;
                case 3: buf[i] = (char)(buf[i] ^ 54); break;
                default: buf[i] = (char)(buf[i] ^ 75); break;
            }
        }
        return new String(buf);
    }
}
