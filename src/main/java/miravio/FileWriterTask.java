/*
 * Exports the records of the current game's RecordFile to a flat binary file, six bytes per
 * record. configure sets the output folder and name before run. run reads records in blocks,
 * expands each long through BitCounter into six numbers and writes them, while getProgress reports
 * records read so far. cancel ends the loop before the next block and makes run delete the partial
 * output file.
 */
package miravio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.dialogs.RecordFile;

class FileWriterTask implements Runnable {

    String outputDir = new String();
    String outputName = new String();
    int written = 0;
    boolean cancelled = false;

    FileWriterTask() {
    }

    int getProgress() {
        return written;
    }

    void cancel() {
        cancelled = true;
    }

    void configure(String fileName, String fileDir) {
        outputDir = fileDir;
        outputName = fileName;
    }

    public void run() {
        int bufferSize = 10000;
        long[] buffer = new long[bufferSize];
        int readSize = bufferSize;
        // Each record takes six output bytes, so a full block of 10000 records fills 60000 bytes.
        byte[] b = new byte[bufferSize * 6];
        RecordFile rs;
        rs = new RecordFile(GameState.version, GameState.title);
        rs.open();
        rs.rewind();
        try {
            FileOutputStream outFile = new FileOutputStream(GameState.joinPath(outputDir, outputName));
            written = 0;
            readSize = bufferSize;
            // A block shorter than bufferSize means the records ran out, so the loop ends after
            // that block is written.
            while (readSize == bufferSize) {
                if (cancelled == true) {
                    readSize = bufferSize;
                    break;
                }
                readSize = rs.read(buffer, 0, bufferSize);
                written += readSize;
                for (int i = 0; i < readSize; i++) {
                    BitCounter combo = new BitCounter(buffer[i]);
                    for (int j = 0; j < 6; j++) {
                        // The cast keeps only the low eight bits of each number.
                        b[i * 6 + j] = (byte) ((Integer) combo.numbers.elementAt(j)).intValue();
                    }
                } // for
                outFile.write(b, 0, readSize * 6);
            } // while
            outFile.close();
        } catch (FileNotFoundException e) {
            // Failures are only printed, and run still closes the record file afterwards.
            System.out.println( decodeString("") );
        } catch (IOException e) {
            System.out.println( decodeString("") );
        }
        rs.close();
        rs.finalize();
        rs = null;
        // The output file is removed only on cancel, and only after the record file has been
        // closed.
        if (cancelled == true) {
            File fs = new File(GameState.joinPath(outputDir, outputName));
            if (fs.exists() == true) {
                fs.delete();
            }
        }
    }
/**
 * Uses the same position-keyed XOR scheme as the other tasks, but with its own five keys.
 */
private static String decodeString(String encoded) {
    char[] ch = encoded.toCharArray();
    int chlen = ch.length;
    for (int i = 0; i < chlen; i++) {
        final int tmp;
        switch (i % 5) {
        case 0:
            tmp = 96;
            break;
        case 1:
            tmp = 22;
            break;
        case 2:
            tmp = 21;
            break;
        case 3:
            tmp = 33;
            break;
        default:
            tmp = 3;
            break;
        }
        ch[i] = (char) (ch[i] ^ tmp);
    }
    return new String(ch);
}
}
