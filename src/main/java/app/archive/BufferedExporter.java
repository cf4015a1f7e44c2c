/*
 * Exports the data of a ChunkReader through the ExportWriter pipeline. attach opens the reader by
 * name and base path and fills the inherited header fields from it. transfer then copies the
 * reader's longs one at a time into the shared objectStream. ExportWriter.export runs attach,
 * opens the streams and writes the header before calling transfer, so transfer relies on all three
 * having happened.
 */
package app.archive;

import chunks.ChunkReader;

import java.io.IOException;
import java.util.Date;

public class BufferedExporter extends ExportWriter {

    ChunkReader source;

    public BufferedExporter(String p, String n) {
        this.name = n;
        this.basePath = p;
    }

    @Override
    public boolean attach(String p, String n) {
        source = new ChunkReader();
        // Header fields are set only when the reader opens; if it fails they keep their earlier
        // values and export returns 1.
        if (source.open(n, p)) {
            this.name = n;
            this.basePath = p;
            type = sizeHundred;
            format = codeFive;
            createdDate = PathUtils.formatDate(new Date());
            startValue = source.getStartValue();
            endValue = source.getEndValue();
            extraValue = 0L;
            return true;
        }
        return false;
    }

    @Override
    public boolean transfer() {
        try {
            if (source.beginRead()) {
                long[] buf = new long[100000];
                int total = 0;
                int count;
                do {
                    count = source.read(buf, total, buf.length);
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            objectStream.writeLong(buf[i]);
                        }
                        total += count;
                    }
                } while (count == buf.length);
                source.endRead();
                closeStreams();
            }
            return true;
        } catch (IOException ex) {
            System.out.println(new StringBuffer().append(xorText2("")).append(ex.getMessage()).toString());
            return false;
        }
    }


    private static String xorText2(String input) {
        char[] key = {'}', 'c', '\u0014', ' ', '\u0019'};
        char[] buf = input.toCharArray();
        for (int i = 0; i < buf.length; i++) {
            buf[i] ^= key[i % key.length];
        }
        return new String(buf);
    }

}
