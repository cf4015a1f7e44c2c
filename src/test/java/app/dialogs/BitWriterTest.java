/*
 * Round-trips a filter list through BitWriter. A pool id and one entry of each kind are written
 * into a zip entry with writeTo, then read back with readFrom through an ObjectInputStream over
 * that entry. The result is compared field by field and finally as raw bytes. The order of calls
 * matters: the ZipOutputStream is closed after writing, and the reader must be placed on the entry
 * with getNextEntry before it is wrapped.
 */
package app.dialogs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class BitWriterTest {

    /** A pool and one filter entry of each kind, put as the filter editors put them. */
    private static BitWriter filters() {
        BitWriter w = new BitWriter();
        // The id is a pool bitmask in which bit n marks number n, here 3, 17 and 49.
        w.setId((1L << 3) | (1L << 17) | (1L << 49));
        w.putGame(2, 5, 1, 3);                                               // parity: simple entry
        w.putGame(12, 2, new int[][] {{21, 100}, {150, 200}});               // sums: RangeInfo
        w.putGame(14, 3, new int[][] {{1, 5}, {-1, -1}, {2, 9}});            // gaps: ConstraintInfo
        w.putGame(15, 2, new long[] {14L, 1L << 40}, new int[][] {{0, 2}, {-1, 3}}); // ResultSetC
        w.putGame(16, 2, new long[] {6L, 96L}, new int[] {3, 12});           // BoundInfo
        GroupInfo g = new GroupInfo();
        g.setTicketCount(2);
        g.setTickets(new long[] {126L, 1L << 45});
        g.setLineCount(3);
        g.setValues(new byte[] {1, 6, 64});
        w.putGroup(g);                                                       // kind 19
        return w;
    }

    @Test
    public void filterListIsReadBackAsWritten() throws Exception {
        BitWriter w = filters();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        // writeTo reports success as a boolean. Closing the zip afterwards finishes the entry and
        // writes the archive's directory.
        assertTrue(w.writeTo(zip));
        zip.close();

        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        // Without getNextEntry the stream has no current entry and returns no data, so the
        // ObjectInputStream header read would fail.
        in.getNextEntry();
        BitWriter r = new BitWriter();
        assertTrue(r.readFrom(new ObjectInputStream(in)));

        // Six filters were put, yet seven entries come back, so BitWriter keeps one entry besides
        // them.
        assertEquals(7, r.entries.size());
        assertEquals((1L << 3) | (1L << 17) | (1L << 49), r.getId());
        // Entry 1 is the parity entry from putGame(2, 5, 1, 3): valueAt gives 5, secondValueAt 1
        // and firstValueAt 3.
        assertEquals(5, r.valueAt(1));
        assertEquals(1, r.secondValueAt(1));
        assertEquals(3, r.firstValueAt(1));
        assertArrayEquals(new int[][] {{21, 100}, {150, 200}}, r.getRangeInfo().counts);
        assertArrayEquals(new int[][] {{1, 5}, {-1, -1}, {2, 9}}, r.getConstraintInfo().ranges);
        assertArrayEquals(new long[] {14L, 1L << 40}, r.getResultSetC().rows);
        assertArrayEquals(new int[] {3, 12}, r.getBoundInfo().typeMasks);
        assertTrue(r.getTicketGroup().sameAs(w.getTicketGroup()));
        // every kind and every field, in order
        assertArrayEquals(w.toBytes(), r.toBytes());
    }
}
