package app.archive;

import app.game.IndexedSource;

import java.io.IOException;
import java.util.Date;

public class IndexedExporter extends ExportWriter {

    IndexedSource source;

    public IndexedExporter(String p, String n) {
        this.name = n;
        this.basePath = p;
    }

    @Override
    public boolean attach(String p, String n) {
        source = new IndexedSource();
        if (source.open(n, p)) {
            this.name = n;
            this.basePath = p;
            type = limitThree;
            format = codeFour;
            createdDate = PathUtils.formatDate(new Date());
            startValue = source.getStartValue();
            endValue = source.getEndValue();
            extraValue = source.getExtraValue();
            return true;
        }
        return false;
    }

    @Override
    public boolean transfer() {
        try {
            if (source.beginRead()) {
                var buffer = new long[100000];
                var processed = 0;
                var n = 0;
                do {
                    n = source.read(buffer, processed, buffer.length);
                    if (n > 0) {
                        for (var i = 0; i < n; i += 1) {
                            objectStream.writeLong(buffer[i]);
                        }
                        processed += n;
                    }
                } while (n == buffer.length);
                source.endRead();
                closeStreams();
            }
            return true;
        } catch (IOException ex) {
            System.out.println(new StringBuffer().append(xorText3("")).append(ex.getMessage()).toString());
            return false;
        }
    }

    private static String xorText3(String input) {
        char[] key = {'L', '\u0002', 'C', 'p', 'f'};
        char[] buf = input.toCharArray();
        for (int i = 0; i < buf.length; i++) {
            buf[i] ^= key[i % key.length];
        }
        return new String(buf);
    }

}
