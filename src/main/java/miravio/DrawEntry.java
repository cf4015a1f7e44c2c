/*
 * Mutable record with public fields; name and value start as empty strings, and flags and status
 * start at zero.
 */
package miravio;

/**
 * A saved number set: its name, a note, the mask of its numbers and its edit status
 * (1 added, 2 changed, 3 deleted).
 */
public class DrawEntry {
    public String name = "";
    public String value = "";
    public long flags = 0L;
    public int status = 0;

    public DrawEntry() {
    }
}
