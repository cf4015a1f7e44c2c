/*
 * Exercises the failure and partial-read paths of ZipDataStreams: writing after the zip stream is
 * closed, opening an archive that lacks the expected data entry, and reading longs from an object
 * stream that hands over at most five bytes per read. A last case checks
 * RecordDetailDialog.factorial arithmetic for a level below six.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class ResultFileStreamsTest {

    @Test
    public void aWriteThatFailsIsReportedAsFailed() throws Exception {
        ZipOutputStream zip = new ZipOutputStream(new ByteArrayOutputStream());
        ZipDataStreams streams = new ZipDataStreams();
        streams.beginWrite(zip);
        // The zip is closed before writing, so the write cannot succeed; the test expects
        // writeLongs to report this as false rather than let an exception escape.
        zip.close();
        assertFalse(streams.writeLongs(new long[500], 500));
    }

    @Test
    public void aFileWithoutItsDataEntryIsNotOpened() throws Exception {
        File file = File.createTempFile("records", ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // Only an entry with an unrelated name is written, so the archive exists but holds no
            // data entry.
            zip.putNextEntry(new ZipEntry("other"));
            zip.closeEntry();
        }
        try (ZipFile archive = new ZipFile(file)) {
            assertFalse(new ZipDataStreams().openInput(archive));
        } finally {
            file.delete();
        }
    }

    @Test
    public void valuesSplitAcrossShortReadsAreReadWhole() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeLong(7);
        out.writeLong(-2);
        out.close();
        ZipDataStreams streams = new ZipDataStreams();
        streams.input = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()) {
            public int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 5));   // a stream that hands over five bytes at a time
            }
        });
        long[] first = new long[2];
        long[] second = new long[1];
        // Each long is eight bytes, so with five-byte reads every value spans two reads. The first
        // call asks for two values but is expected to report 1 and leave the second value for the
        // next call.
        assertEquals(1, streams.readLongs(first, 2));
        assertEquals(1, streams.readLongs(second, 1));
        assertEquals(7, first[0]);
        assertEquals(-2, second[0]);
    }

    @Test
    public void aLevelBelowSixCountsNoCombination() {
        // Integer division gives 0 here only if the divisor is larger than factorial(5), 120. A
        // zero from factorial(-1) would raise an ArithmeticException instead.
        assertEquals(0, RecordDetailDialog.factorial(5) / (RecordDetailDialog.factorial(6) * RecordDetailDialog.factorial(-1)));
    }
}
