package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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
        zip.close();
        assertFalse(streams.writeLongs(new long[500], 500));
    }

    @Test
    public void aFileWithoutItsDataEntryIsNotOpened() throws Exception {
        File file = File.createTempFile("records", ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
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
    public void aLevelBelowSixCountsNoCombination() {
        assertEquals(0, RecordDetailDialog.factorial(5) / (RecordDetailDialog.factorial(6) * RecordDetailDialog.factorial(-1)));
    }
}
