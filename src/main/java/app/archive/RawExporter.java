package app.archive;

import app.grid.BitTable;
import app.grid.LongSequence;

import java.io.IOException;
import java.util.Date;

public class RawExporter extends ExportWriter {

    LongSequence source;
    int typeCode = codeTwo;

    public RawExporter() {
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public RawExporter(String basePath, String name) {
        this.name = name;
        this.basePath = basePath;
    }

    private void init() throws Exception {
    }

    @Override
    public boolean attach(String p, String n) {
        source = new LongSequence(n, p);
        if (source.open()) {
            this.name = n;
            this.basePath = p;
            type = oneStep;
            format = codeSix;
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
            long[] buf = new long[100000];
            int total = 0;
            int n;
            do {
                n = source.read(buf, total, buf.length);
                if (n > 0) {
                    byte[] payload = new byte[n * 8];
                    byte[] tmp = new byte[8];
                    int p = 0;
                    BitTable bw = new BitTable();
                    for (int i = 0; i < n; i++) {
                        tmp = bw.toBytes(buf[i]);
                        for (int j = 0; j < 8; j++) payload[p++] = tmp[j];
                    }
                    objectStream.write(payload, 0, n * 8);
                    total += n;
                }
            } while (n == buf.length);
            source.close();
            closeStreams();
            return true;
        } catch (IOException ex) {
            System.out.println(new StringBuffer().append(xorText5("")).append(ex.getMessage()).toString());
            return false;
        }
    }


    private static String xorText5(String input) {
        char[] key = {'\u0011', 'j', '\u0004', '\u007F', '?'};
        char[] buf = input.toCharArray();
        for (int i = 0; i < buf.length; i++) {
            buf[i] ^= key[i % key.length];
        }
        return new String(buf);
    }

}
