/*
 * Renders parts of TicketPrintDialog into in-memory images. It sets the private graphics,
 * lineHeight and pageBottom fields and invokes private drawing methods through reflection. Each
 * test compares counts of non-black pixels, so a drawing that marks boxes for set bits must ink
 * more than the same drawing with no bits set. The counts are only compared with each other, never
 * matched to exact values.
 */
package miravio;

import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;

import app.dialogs.GroupInfo;

public class TicketPrintDialogTest {

    /** Draws a wide column for the pattern and counts the pixels it sets. */
    private static int inked(TicketPrintDialog dialog, int pattern) throws Exception {
        // A TYPE_INT_RGB image starts all black, which getRGB reports as 0xff000000, so any pixel
        // with another value was drawn.
        BufferedImage page = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics g = page.getGraphics();
        Field graphics = TicketPrintDialog.class.getDeclaredField("graphics");
        graphics.setAccessible(true);
        graphics.set(dialog, g);
        Field lineHeight = TicketPrintDialog.class.getDeclaredField("lineHeight");
        lineHeight.setAccessible(true);
        lineHeight.setInt(dialog, 12);
        Method draw = TicketPrintDialog.class.getDeclaredMethod("drawWideColumn", String.class, int.class, int.class, int.class, int.class);
        draw.setAccessible(true);
        // Only the pattern differs between calls; the label is empty and the other arguments stay
        // 20, 10 and 0, so any pixel difference comes from the pattern.
        draw.invoke(dialog, "", pattern, 20, 10, 0);
        g.dispose();
        return inked(page);
    }

    private static int inked(BufferedImage page) {
        int count = 0;
        for (int x = 0; x < page.getWidth(); x++)
            for (int y = 0; y < page.getHeight(); y++)
                if (page.getRGB(x, y) != 0xff000000) count++;
        return count;
    }

    @Test
    public void aWideColumnChecksTheBoxesOfItsPattern() throws Exception {
        TicketPrintDialog dialog = new TicketPrintDialog();
        try {
            // 0x7ff sets the low eleven bits, and 0 sets none.
            assertTrue(inked(dialog, 0x7ff) > inked(dialog, 0));
        } finally {
            dialog.dispose();
        }
    }

    /** Draws a result block with the lines of one ticket group and counts the pixels it sets. */
    private static int inkedBlock(byte[] lines) throws Exception {
        TicketPrintDialog dialog = new TicketPrintDialog();
        try {
            BufferedImage page = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            Graphics g = page.getGraphics();
            // Field.set unwraps the boxed 12 and 1000 for the primitive int fields.
            for (Object[] field : new Object[][] {{"graphics", g}, {"lineHeight", 12}, {"pageBottom", 1000}}) {
                Field f = TicketPrintDialog.class.getDeclaredField((String) field[0]);
                f.setAccessible(true);
                f.set(dialog, field[1]);
            }
            GroupInfo group = new GroupInfo();
            group.setValues(lines);
            Method draw = TicketPrintDialog.class.getDeclaredMethod("drawResultBlock", int.class, int.class, GroupInfo.class, boolean.class, boolean.class);
            draw.setAccessible(true);
            draw.invoke(dialog, 10, 20, group, false, false);
            g.dispose();
            return inked(page);
        } finally {
            dialog.dispose();
        }
    }

    @Test
    public void theTypeTableMarksTheHitCountsOfALine() throws Exception {
        // 0x7f sets bits 0 to 6 of the single line, which is compared against a line with no bits
        // set.
        assertTrue(inkedBlock(new byte[] {0x7f}) > inkedBlock(new byte[] {0}));
    }
}
