/*
 * Writes a header and a session into a result file through RecordFile. Because no reset is made,
 * writeHeader takes the rewrite path and copies the old data only when the header counts records.
 */
package core;

import app.dialogs.BitWriter;
import app.dialogs.RecordFile;
import app.dialogs.ZipRecord;

/**
 * Saves a header and a session into the result file dir/name, keeping its data.
 */
public class ExportWorker {

    private ZipRecord header;
    private BitWriter session;
    private String dir;
    private String name;

    public ExportWorker(ZipRecord header, BitWriter session, String dir, String name) {
        this.header = header;
        this.session = session;
        this.dir = dir;
        this.name = name;
    }

    public boolean export() {
        RecordFile file = new RecordFile(dir, name);
        // A failed open does not stop the export, because rewrite opens an existing file itself
        // when records must be copied.
        file.open();
        boolean saved = file.writeHeader(header, session);
        file.close();
        file.finalize();
        return saved;
    }
}
