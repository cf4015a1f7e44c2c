/*
 * Holds the metadata of one archive item (name, method, sizes, level, stored flag, two dates and a
 * comment) and moves it to and from a zip entry with Java object streams. writeTo emits the fields
 * in a fixed order into a new entry, and readFrom reads them back in that same order, so the two
 * must change together. The comment travels only when method is 5 or 8. Before reading, readFrom
 * installs a filter that admits only String and Date objects. copyFrom and
 * copyNameAndCompressedSize move state from one record to another.
 */
package app.dialogs;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipRecord {
    public String name;
    public int method;
    public long compressedSize;
    public long size;
    public int level;
    public boolean stored;
    public Date createdDate;
    public Date modifiedDate;
    public String extra;
    public String extraInfo;
    public String comment = "";
    /**
     * Chooses between the two entry names in writeTo, and copyFrom carries it over.
     */
    protected boolean dirty = false;

    public ZipRecord(String name) {
        this.name = name;
        this.method = 0;
        // -1 marks a size as not yet known, and both dates take the construction time.
        this.compressedSize = -1L;
        this.size = -1L;
        this.level = 6;
        this.stored = false;
        this.updateCreatedDate();
        this.updateModifiedDate();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getMethod() {
        return this.method;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return this.comment;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSize() {
        return this.size;
    }

    public void setCompressedSize(long compressedSize) {
        this.compressedSize = compressedSize;
    }

    public long getCompressedSize() {
        return this.compressedSize;
    }

    public void setStored(boolean stored) {
        this.stored = stored;
    }

    boolean isStored() {
        return this.stored;
    }

    public void updateCreatedDate() {
        this.createdDate = new Date();
    }

    public Date getCreatedDate() {
        return this.createdDate;
    }

    public void updateModifiedDate() {
        this.modifiedDate = new Date();
    }

    public Date getModifiedDate() {
        return this.modifiedDate;
    }

    public boolean readFrom(ObjectInputStream stream) {
        boolean readingComment = false;

        // A filter is installed only when the stream has none, so a filter set by the caller stays
        // in force.
        if (stream.getObjectInputFilter() == null) {
            try {
                stream.setObjectInputFilter(ZipRecord::checkRecordClass);
            } catch (IllegalStateException e) {
                // The stream has already been read from; keep it as it is
            }
        }

        try {
            try {
                // A missing class leaves name unchanged, and reading continues with the primitive
                // fields.
                this.name = (String) stream.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // These reads follow writeTo's order exactly, and reordering any of them shifts every
            // later field.
            this.method = stream.readInt();
            this.compressedSize = stream.readLong();
            this.size = stream.readLong();
            this.level = stream.readInt();
            this.stored = stream.readBoolean();

            try {
                this.createdDate = (Date) stream.readObject();
                this.modifiedDate = (Date) stream.readObject();
                // Mirrors writeTo, which writes a comment only for methods 5 and 8.
                if (this.method == 5 || this.method == 8) {
                    readingComment = true;
                    this.comment = (String) stream.readObject();
                }
            } catch (EOFException e) {
                // Older data may end before the comment; that is still a valid record
                if (readingComment) {
                    return true;
                }

                // Data that ends before both dates are read is an incomplete record, so false is
                // returned.
                System.out.println(xorDecode("") + e.getMessage());
                return false;
            } catch (ClassNotFoundException e) {
                // A date or comment whose class cannot be loaded is only logged, and the record
                // still counts as read.
                System.out.println(xorDecode("") + e.getMessage());
            }

            return true;
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean writeTo(ZipOutputStream stream) {
        String entryName = xorDecode("");
        // dirty selects the second decoded name for the entry.
        if (this.dirty) {
            entryName = xorDecode("");
        }

        ZipEntry entry = new ZipEntry(entryName);

        try {
            stream.putNextEntry(entry);
            // A new object stream per call writes its own header at the start of this entry.
            ObjectOutputStream output = new ObjectOutputStream(stream);
            output.writeObject(this.name);
            output.writeInt(this.method);
            output.writeLong(this.compressedSize);
            output.writeLong(this.size);
            output.writeInt(this.level);
            output.writeBoolean(this.stored);
            output.writeObject(this.createdDate);
            output.writeObject(this.modifiedDate);
            // Must stay in step with the matching condition in readFrom.
            if (this.method == 5 || this.method == 8) {
                output.writeObject(this.comment);
            }

            // Only flushed, not closed, because closing the object stream would also close the
            // underlying ZipOutputStream.
            output.flush();
            return true;
        } catch (OptionalDataException e) {
            e.printStackTrace();
            return false;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Dates are shared by reference rather than cloned, and the method always returns true.
     */
    public boolean copyFrom(ZipRecord other) {
        this.name = other.name;
        this.method = other.method;
        this.compressedSize = other.compressedSize;
        this.size = other.size;
        this.level = other.level;
        this.stored = other.stored;
        this.createdDate = other.createdDate;
        this.modifiedDate = other.modifiedDate;
        this.extra = other.extra;
        this.extraInfo = other.extraInfo;
        this.comment = other.comment;
        this.dirty = other.dirty;
        return true;
    }

    /**
     * Every other field of this record keeps its current value.
     */
    public void copyNameAndCompressedSize(ZipRecord other) {
        this.setName(other.getName());
        this.setCompressedSize(other.getCompressedSize());
    }

    // A record holds only strings and dates as objects
    private static ObjectInputFilter.Status checkRecordClass(ObjectInputFilter.FilterInfo info) {
        Class<?> type = info.serialClass();
        // serialClass is null for checks that do not involve a class, such as depth or size
        // limits, and those are left undecided.
        if (type == null) {
            return ObjectInputFilter.Status.UNDECIDED;
        }
        // Refusing every other class stops readFrom from building objects of any other type from
        // the stream.
        return (type == String.class || type == Date.class)
                ? ObjectInputFilter.Status.ALLOWED
                : ObjectInputFilter.Status.REJECTED;
    }

    // XORs each char with a repeating five-value key
    private static String xorDecode(String s) {
        char[] chars = s.toCharArray();
        final int keyLength = 5;
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch (i % keyLength) {
                case 0: key = 0x32; break;
                case 1: key = 0x20; break;
                case 2: key = 0x50; break;
                case 3: key = 0x4F; break;
                default: key = 0x63;
            }
            // The same XOR restores the original, so the routine both encodes and decodes.
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
