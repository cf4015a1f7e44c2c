/*
 * Reads and writes one result archive at a path built from a directory, a name and
 * GameState.getTitle(). Reading goes open, rewind, read, with position counting the next record of
 * the input stream. Writing goes reset, write, writeHeader, and zipOutput is non-null only between
 * reset and writeHeader. writeHeader without a reset falls through to rewrite, which builds a
 * temporary archive, copies the old data across and replaces the file. archive is shared by both
 * paths: open and openStream open it lazily, and rewrite closes it before the move.
 */
package app.dialogs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import miravio.GameState;

/**
 * A result file: a ZIP with the header (ZipRecord), the session (BitWriter) and the data,
 * one long per record (ZipDataStreams).
 * Reading: open, rewind, read, close. Writing: reset, write, writeHeader; close only ends
 * the reading side, so writeHeader may follow it. finalize releases everything.
 */
public class RecordFile
{
         // The header is stored under one of two names (see ZipRecord.writeTo); both are hidden strings
         static final String HEADER_ENTRY = "";
         static final String DIRTY_HEADER_ENTRY = "";

  /**
   * Opened by open or lazily by openStream. It stays open after a failed open, and close releases
   * it.
   */
  public ZipFile         archive = null;
         String          path;
         ZipRecord       header;
         BitWriter       session = new BitWriter();
         ZipDataStreams  input = null;
         /**
          * Index of the next record the input stream delivers; rewind sets it to 0 and read moves
          * it forward.
          */
         int             position = 0;
         ZipDataStreams  output = null;
         /**
          * Its being non-null decides whether writeHeader appends to the new data or rewrites the
          * whole file.
          */
         ZipOutputStream zipOutput = null;


    public RecordFile(String dir, String name)
    {
        // The GameState title is appended directly after the joined directory and name.
        path = GameState.joinPath(dir, name) + GameState.getTitle();
        header = new ZipRecord(name);
    }

    /**
     * Opens the file and reads its header and session. False if the file or its header
     * can't be read.
     */
    public boolean open()
    {
        try {
            // archive is assigned before the header check, so a false return can leave it open
            // until close is called.
            archive = new ZipFile(path);
            // The first header name is tried, then the second, and whichever is found first is
            // read.
            InputStream stream = openStream(HEADER_ENTRY);
            if (stream == null)
                stream = openStream(DIRTY_HEADER_ENTRY);
            if (stream == null)
                return false;
            if (!header.readFrom(new ObjectInputStream(stream)))
                return false;
            // A missing session entry is not an error: session keeps its current value and true is
            // still returned.
            stream = openStream(BitWriter.ENTRY_NAME);
            if (stream != null)
                session.readFrom(new ObjectInputStream(stream));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Stream of the named entry, or null if there is none.
     */
    public InputStream openStream(String entryName)
    {
        try {
            // Opens the archive on first use, so entries can be read without calling open first.
            if (archive == null)
                archive = new ZipFile(path);
            ZipEntry entry = archive.getEntry(entryName);
            if (entry == null)
                return null;
            return archive.getInputStream(entry);
        } catch (IOException e) {
            return null;
        }
    }

    public ZipRecord getRecord()
    {
        return header;
    }

    public BitWriter getStats()
    {
        return session;
    }

    /**
     * Sets the header that commit writes.
     */
    public void setHeader(ZipRecord h)
    {
        header = h;
    }

    /**
     * Sets the session that commit writes.
     */
    public void setSession(BitWriter s)
    {
        session = s;
    }

    public boolean commit()
    {
        return writeHeader(header, session);
    }

    /**
     * True if the file holds the given header sizes and the given session.
     */
    public boolean matches(ZipRecord h, BitWriter s)
    {
        // Only the header's two sizes are compared; the sessions are compared by their byte form.
        return h.getCompressedSize() == header.getCompressedSize() && h.getSize() == header.getSize()
                && Arrays.equals(s.toBytes(), session.toBytes());
    }

    /**
     * Starts reading the data from the first record.
     */
    public boolean rewind()
    {
        // Needs the archive from open or openStream. Without it nothing is read and false is
        // returned.
        if (archive == null)
            return false;
        input = new ZipDataStreams();
        position = 0;
        return input.openInput(archive);
    }

    /**
     * Reads up to n records into buffer, starting at record number offset (records before it
     * are skipped; an offset already passed reads on from where the last read stopped);
     * returns the count read.
     */
    public int read(long[] buffer, int offset, int n)
    {
        // Example: after rewind (position 0), read(buf, 100, 50) skips 100 records and, if 50 are
        // read, leaves position at 150. A following read(buf, 120, 50) skips 0, continues at 150
        // and sets position to max(150, 120) + count.
        int count = input.readLongsAfterSkip(buffer, Math.max(0, offset - position), n);
        position = Math.max(position, offset) + count;
        return count;
    }

    /**
     * Starts writing new data; the old data of the file is dropped.
     */
    public void reset()
    {
        try {
            // FileOutputStream truncates the file at once, so the old data is gone even if
            // writeHeader never follows.
            zipOutput = new ZipOutputStream(new FileOutputStream(path));
            output = new ZipDataStreams();
            output.beginWrite(zipOutput);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void write(long[] buffer, int n)
    {
        output.writeLongs(buffer, n);
    }

    public void flush()
    {
        // The check is needed because output is null outside a write.
        if (output != null)
            output.flush();
    }

    /**
     * Writes the header and the session and completes the file. After reset they follow the
     * data just written; otherwise the file is written anew, keeping its data when the
     * header counts records.
     */
    public boolean writeHeader(ZipRecord h, BitWriter s)
    {
        // Without a pending reset, the whole file is rebuilt by rewrite.
        if (zipOutput == null)
            return rewrite(h, s);
        // The data is flushed first, so its entry is complete before the header and session
        // entries follow it.
        output.flush();
        // The && means the session is written only if the header was written.
        boolean written = h.writeTo(zipOutput) && s.writeTo(zipOutput);
        try {
            zipOutput.close();
        } catch (IOException e) {
            e.printStackTrace();
            written = false;
        }
        // Clearing both fields makes the next writeHeader take the rewrite path.
        zipOutput = null;
        output = null;
        return written;
    }

    private boolean rewrite(ZipRecord h, BitWriter s)
    {
        File target = new File(path);
        Path temp = null;
        try {
            // The temp file is created in the target's own directory, so the final move stays
            // within that directory.
            temp = Files.createTempFile(target.getAbsoluteFile().getParentFile().toPath(), null, null);
            ZipOutputStream stream = new ZipOutputStream(new FileOutputStream(temp.toFile()));
            // Old data is copied only when the new header counts records, reopening the existing
            // file if needed.
            if (archive == null && h.getSize() > 0L && target.exists())
                archive = new ZipFile(path);
            if (archive != null && h.getSize() > 0L) {
                ZipDataStreams copy = new ZipDataStreams();
                copy.openInput(archive);
                copy.beginWrite(stream);
                long[] buffer = new long[5000];
                // n starts at 5000 so the loop is entered, and a short block ends it. With 12000
                // records, blocks of 5000, 5000 and 2000 are copied; with exactly 10000, a final
                // empty read writes 0 records.
                int n = 5000;
                while (n == 5000) {
                    n = copy.readLongsAfterSkip(buffer, 0, 5000);
                    copy.writeLongs(buffer, n);
                }
                copy.flush();
            }
            boolean written = h.writeTo(stream) && s.writeTo(stream);
            stream.close();
            // Releases the archive that reads the target before the target is replaced.
            close();
            if (!written) {
                temp.toFile().delete();
                return false;
            }
            Files.move(temp, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return written;
        } catch (IOException e) {
            e.printStackTrace();
            if (temp != null)
                temp.toFile().delete();
            return false;
        }
    }

    /**
     * Ends reading.
     */
    public void close()
    {
        if (archive != null) {
            try {
                archive.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            archive = null;
        }
        // input is dropped as well, so reading again needs open and rewind.
        input = null;
    }

    /**
     * Releases the file: ends reading and ends any write left open.
     */
    public void finalize()
    {
        // Ends the reading side first, then closes any ZIP output left open by a reset that had no
        // writeHeader.
        close();
        if (zipOutput != null) {
            try {
                zipOutput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            zipOutput = null;
            output = null;
        }
    }
}
