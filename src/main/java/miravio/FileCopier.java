/*
 * Copies one file to another by path, byte for byte, and replaces any target that already exists.
 * Paths come from the constructor or from setFiles. copy reports success as a boolean instead of
 * throwing.
 */
package miravio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCopier {
    File sourceFile = null;
    File targetFile = null;

    public FileCopier(String source, String target) {
        // An empty path leaves its File null, so sourceExists, targetExists and copy throw
        // NullPointerException until setFiles is called.
        if (source.length() > 0) {
            sourceFile = new File(source);
        }
        if (target.length() > 0) {
            targetFile = new File(target);
        }
    }

    void setFiles(String source, String target) {
        sourceFile = null;
        targetFile = null;
        sourceFile = new File(source);
        targetFile = new File(target);
    }

    boolean sourceExists() {
        return sourceFile.exists();
    }

    boolean targetExists() {
        return targetFile.exists();
    }

    boolean copy() {
        boolean b = true;

        if (sourceExists()) {
            if (targetExists()) {
                targetFile.delete();
            }
            try {
                FileInputStream fis = new FileInputStream(sourceFile);
                FileOutputStream fos = new FileOutputStream(targetFile);
                int c = 0;
                byte[] data = new byte[1024];
                // Reads up to 1024 bytes per pass and writes only the c bytes actually read.
                while (((c = fis.read(data)) != -1)) {
                    fos.write(data, 0, c);
                }
                fis.close();
                fos.close();
            } catch (FileNotFoundException e) {
                b = false;
            } catch (IOException io) {
                b = false;
            }
        } else {
            b = false;
        }
        return b;
    }
}
