/*
 * Base for exporters that write a header followed by a stream of longs to one file named from
 * basePath, name and fileSuffix. Subclasses implement attach, which opens a source and fills the
 * header fields, and transfer, which writes the body to objectStream. export calls attach,
 * openStreams, writeHeader and transfer in that order and stops at the first failure. Subclasses
 * set the package-visible fields directly; the two streams are opened here and closed by
 * closeStreams.
 */
package app.archive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public abstract class ExportWriter {

    public String fileSuffix = xorText("");
    public String basePath   = "";
    String name              = "";
    int type                 = 0;
    int format               = 0;
    String createdDate       = "";
    long startValue          = 0L;
    long endValue            = 0L;
    long extraValue          = 0L;

    final int codeTwo   = 2;
    final int codeThree = 3;
    final int codeFour  = 4;
    final int codeFive  = 5;
    final int codeSix   = 6;
    final int codeThreeB = 3;
    final int codeTwoB   = 2;
    final int limitFive  = 500;
    final int limitThree = 300;
    final int sizeHundred = 100;
    final int oneStep    = 1;

    FileOutputStream fileStream;
    ObjectOutputStream objectStream;

    public int getType() {
        return type;
    }

    public abstract boolean attach(String p, String n);
    public abstract boolean transfer();

    /**
     * The field order here fixes the header layout: name, type, format, date, then the three long
     * values. An IOException returns false and may leave a partial header in the stream.
     */
    public boolean writeHeader(ObjectOutputStream out) {
        try {
            out.writeUTF(name);
            out.writeInt(type);
            out.writeInt(format);
            out.writeUTF(createdDate);
            out.writeLong(startValue);
            out.writeLong(endValue);
            out.writeLong(extraValue);
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    public boolean fileExists() {
        return new File(getFilePath()).exists();
    }

    public String getFilePath() {
        return new StringBuffer().append(PathUtils.joinPath(basePath, name)).append(fileSuffix).toString();
    }

    public boolean deleteFile() {
        String path = new StringBuffer().append(PathUtils.joinPath(basePath, name)).append(fileSuffix).toString();
        return new File(path).delete();
    }

    public boolean openStreams() {
        try {
            String path = new StringBuffer().append(PathUtils.joinPath(basePath, name)).append(fileSuffix).toString();
            fileStream = new FileOutputStream(path);
            objectStream = new ObjectOutputStream(fileStream);
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * Returns 0 on full success and 1 only when attach fails. It returns -1 when attach succeeds
     * but opening the streams, writing the header or the transfer fails. closeStreams runs on
     * every path.
     */
    public int export() {
        int rc = -1;
        if (attach(basePath, name)) {
            if (openStreams()) {
                if (writeHeader(objectStream)) {
                    if (transfer()) {
                        rc = 0;
                    }
                }
            }
        } else {
            rc = 1;
        }
        closeStreams();
        return rc;
    }

    public void closeStreams() {
        try {
            // The check is on objectStream only, so the call does nothing when the streams were
            // never opened.
            if (objectStream != null) {
                objectStream.close();
                fileStream.close();
            }
        } catch (IOException ex) {
            System.out.println(new StringBuffer().append(xorText("")).append(ex.getMessage()).toString());
        }
    }

    private static String xorText(String input) {
        char[] key = {29, '|', 29, '~', 'J'};
        char[] buf = input.toCharArray();
        for (int i = 0; i < buf.length; i++) {
            buf[i] ^= key[i % key.length];
        }
        return new String(buf);
    }
}
