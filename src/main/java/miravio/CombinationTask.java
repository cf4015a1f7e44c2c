/*
 * Copies records from a PageFile source into a RecordFile store as a background job, one page at a
 * time, and writes a header to the store when the copy runs to the end. setup must be called
 * first, because it opens both ends and reads the record count. run then loops and publishes the
 * number of records written through getProgress. The running flag is true while idle or when a
 * stop is requested, and false while the loop works.
 */
package miravio;

import javax.swing.JDialog;

import app.dialog.PageFile;
import app.dialogs.RecordFile;
import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import ui.MessageBox;

public class CombinationTask implements Runnable {

    JDialog owner;
    /**
     * True while idle. run clears it for the length of the copy loop and sets it back to true when
     * it ends.
     */
    private boolean running = true;
    private int progress = 0;
    private String dataDir = new String();
    RecordFile store;
    long total;
    String sourceName = new String();
    PageFile generator;
    int resultCount = 0;

    public CombinationTask(JDialog owner) {
        this.owner = owner;
    }

    public void setup(String masterFile, String dataDir, String combosFile) {
        this.dataDir = dataDir;
        this.sourceName = masterFile;
        store = new RecordFile(dataDir, combosFile);
        generator = new PageFile(masterFile);
        // total is the upper bound for the copy loop in run.
        total = generator.getRecordCount();
    }

    public int getProgress() {
        return progress;
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        // Setting the flag to true makes the loop in run exit before it loads another page.
        running = true;
    }

    public void run() {
        running = false;
        int totalRead = 0;
        int totalWritten = 0;
        int readSize = 0;
        int offset = 0;
        int readBufferSize = 0;
        // Without setup both names stay empty, so run shows a message and returns before it
        // touches store or generator.
        if (dataDir.length() == 0 || sourceName.length() == 0) {
            running = true;
            MessageBox.showMessage(owner,
                    decodeString(""),
                    decodeString(""));
            return;
        }
        store.open();
        store.reset();
        // The generator is given the same page size that is used for the masks array written to
        // the store.
        int pageSize = 16320;
        readBufferSize = pageSize;
        generator.setPageSize(pageSize);
        while (totalRead < total && running == false) {
            // The array is replaced only when the generator already holds one, and the new array
            // has room for readBufferSize longs.
            if (generator.masks != null) {
                generator.masks = null;
                generator.masks = new long[readBufferSize];
            }
            if (running == false) {
                // Pages are requested one-based, so offset 0 asks for page 1.
                readSize = generator.loadPage(offset + 1);
                if (readSize > 0) {
                    store.write(generator.masks, readSize);
                    totalWritten += readSize;
                }
            } // if (running == false)
            offset++;
            // The count follows records written, so the loop ends once total is reached. For
            // example, with total 40000 and full pages of 16320, the count goes 16320, 32640, then
            // 40000 after a third page of 7360.
            totalRead = totalWritten;
            progress = totalRead;
            resultCount = totalRead;
        } // while

        // A stop request leaves the store without a header and sets resultCount to -1. A finished
        // run records the count as level and size, with method 7 and the generator's bits.
        if (running == true) {
            resultCount = -1;
            store.close();
            store.flush();
            store.finalize();
        } else {
            ZipRecord h = store.getRecord();
            h.setLevel(resultCount);
            h.setSize((long) resultCount);
            h.setMethod(7);
            h.setStored(true);
            BitWriter f = new BitWriter();
            f.setId(generator.getAllBits() );
            // The store is closed before writeHeader, so the header is written after all records
            // are in place.
            store.close();
            store.writeHeader(h, f);
            store.finalize();
        }
        generator.close();
        running = true;
    }

/**
 * XORs each character with a key chosen by its position modulo 5, cycling through five fixed
 * values. Applying it twice gives back the input, and an empty input returns an empty string.
 */
private static String decodeString(String encoded) {
    char[] ch = encoded.toCharArray();
    int chlen = ch.length;
    for (int i = 0; i < chlen; i++) {
        final int tmp;
        switch (i % 5) {
        case 0:
            tmp = 75;
            break;
        case 1:
            tmp = 12;
            break;
        case 2:
            tmp = 89;
            break;
        case 3:
            tmp = 46;
            break;
        default:
            tmp = 46;
            break;
        }
        ch[i] = (char) (ch[i] ^ tmp);
    }
    return new String(ch);
}
}
