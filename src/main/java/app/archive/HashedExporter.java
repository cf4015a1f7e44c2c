/*
 * Exports a RecordFile through the ExportWriter pipeline. attach checks that the file at
 * basePath/name plus the constructor's suffix exists, opens it, and takes the header's name and
 * two size values from its record. transfer then rewinds the file, copies its longs into
 * objectStream and releases it. The mode passed to the constructor sets the header type that
 * attach writes.
 */
package app.archive;

import app.dialogs.RecordFile;
import app.dialogs.DialogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class HashedExporter extends ExportWriter {

    RecordFile source = null;
    int typeCode = -1;
    String suffix = "";

    public HashedExporter(String p, String n, String ext, int mode) {
        this.name = n;
        this.basePath = p;
        this.suffix = ext;
        // Mode 0 gives type codeThree (3); any other mode gives codeTwo (2).
        if (mode == 0) {
            typeCode = codeThree;
        } else {
            typeCode = codeTwo;
        }
    }

    @Override
    public boolean attach(String p, String n) {
        var found = false;

        var path = new StringBuffer().append(DialogUtil.joinPath(p, n)).append(suffix).toString();
        if (new File(path).exists()) {
            source = new RecordFile(p, n);

            var opened = source.open();
            if (opened) {
                var rec = source.getRecord();
                // The header name comes from the record rather than the n argument. openStreams
                // runs after attach, so the output path is built from the record's name.
                this.name = rec.getName();
                this.basePath = p;
                type = typeCode;
                format = codeTwo;
                createdDate = PathUtils.formatDate(new Date());
                startValue = rec.getSize();
                endValue = rec.getCompressedSize();
                extraValue = 0L;
                found = true;
            } else if (source != null) {
                source.close();
                source.finalize();
                source = null;
                found = false;
            }
        }
        return found;
    }

    @Override
    public boolean transfer() {
        var ok = true;
        // With no attached source, transfer writes nothing and still reports success.
        if (source != null) {
            try {
                if (source.rewind()) {
                    var blk = new long[100000];
                    var total = 0;
                    var n = 0;
                    do {
                        n = source.read(blk, total, blk.length);
                        if (n > 0) {
                            for (var i = 0; i < n; i += 1) {
                                objectStream.writeLong(blk[i]);
                            }
                            total += n;
                        }
                    } while (n == blk.length);
                }
                source.close();
                source.finalize();
                source = null;
                closeStreams();
            } catch (IOException ex) {
                System.out.println(new StringBuffer().append(xorText4("")).append(ex.getMessage()).toString());
                ok=false;
            }
        }
        return ok;
    }


    private static String xorText4(String input) {
        char[] key = {'d', '\u001E', ';', 'M', '+'};
        char[] buf = input.toCharArray();
        for (int i = 0; i < buf.length; i++) {
            buf[i] ^= key[i % key.length];
        }
        return new String(buf);
    }

}
