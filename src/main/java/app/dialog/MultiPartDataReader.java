/*
 * Reads four-byte records spread over numbered part files that share one base path. The
 * constructor reads a six-byte header from a file named from that path to learn the part count,
 * the byte size of the last part and the number of excluded records, and it checks that each part
 * exists. readBlock maps a 1-based block number to a part and offset, keeps that part open in
 * randomFile between calls, and decodes each record into a row of table through decodeBlock.
 * closeInput and closeRandomAccess release the two file handles.
 */
package app.dialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MultiPartDataReader {
    int fileCount = 9999;
    int lastPartBytes;
    int excludedRecords;
    byte[] buffer = new byte[4];
    int totalBlocks;
    int remaining;
    int currentFile;
    /**
     * Holds one row per record of the current block, with three bitmask columns per row; each
     * readBlock call overwrites it.
     */
    public int[][] table = new int[8][3];
    String basePath = new String();
    FileInputStream input;
    RandomAccessFile randomFile = null;

    private int recordsPerBlock = 8;

    public MultiPartDataReader(String tblName) {
        basePath = tblName.toLowerCase();
        // Cuts the path at the marker only when the marker appears after the first char; a match
        // at index 0 leaves the path whole.
        if (basePath.indexOf(decode("")) > 0) {
            basePath = basePath.substring(0, basePath.indexOf(decode("")));
        }
        readHeader(tblName);
    }

    public MultiPartDataReader() {
    }

    private void readHeader(String tblName) {
        try {
            byte[] tmp = new byte[6];
            int[] val = new int[6];
            input = new FileInputStream(basePath + decode(""));

            input.read(tmp, 0, 6);
            for (int i = 0; i < 6; i++) {
                if (tmp[i] < 0) {
                    // keep only the low eight bits of a negative byte
                    int tmp_val = 0;
                    // For example, byte -1 sign-extends to all ones, and the loop keeps bits 0 to
                    // 7, giving 255.
                    for (int j = 0; j < 8; j++) {
                        tmp_val = tmp_val | (new Byte(tmp[i]).intValue() & (1 << j));
                    }
                    val[i] = tmp_val;
                } else {
                    val[i] = new Byte(tmp[i]).intValue();
                }
            }

            // three little-endian 16-bit header values
            fileCount = (val[1] << 8) | val[0];
            // With header bytes 02 00 90 01 05 00, fileCount is 2, lastPartBytes is 0x190 = 400
            // and excludedRecords is 5.
            lastPartBytes = (val[3] << 8) | val[2];
            excludedRecords = (val[5] << 8) | val[4];

            // each part file holds 0x3FC0 records of four bytes
            remaining = (fileCount - 1) * 0X3FC0 + lastPartBytes / 4;

            // Blocks are rounded up and counted before the excluded records are subtracted. In the
            // example, 16320 + 100 = 16420 records give 2052 full blocks plus one partial block,
            // so 2053, while remaining below becomes 16415.
            totalBlocks = remaining / recordsPerBlock;
            if (remaining % recordsPerBlock != 0)
                totalBlocks++;

            remaining = (fileCount - 1) * 0X3FC0 + lastPartBytes / 4 - excludedRecords;

            int idx = basePath.lastIndexOf("");
            PathLog.setPath(basePath.substring(0, idx));
            PathLog.setFileName(basePath.substring(idx + 1, basePath.length()));
            // Forces the first readBlock call to open its part, since no part has been opened yet.
            currentFile = 99999;

            for (int i = 0; i < fileCount; i++) {
                String tblName_new = new String(new Integer(i).toString());

                while (tblName_new.length() < 3) {
                    tblName_new = "" + tblName_new;
                }
                tblName_new = "" + tblName_new;

                File file = new File(basePath + tblName_new);
                // A missing part zeroes both counts and returns at once, leaving the header stream
                // open until closeInput.
                if (!file.exists()) {
                    totalBlocks = 0;
                    remaining = 0;
                    return;
                }
            } // end for

        } catch (IOException e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Fields are read low bits first, and x counts them across all four bytes, giving 16 bit
     * positions. For example, a first byte of 0x24 holds fields 0, 1, 2, 0, so column 0 gets bits
     * 0 and 3 (9), column 1 gets bit 1 (2) and column 2 gets bit 2 (4). Any field equal to 3
     * clears the whole row and stops decoding.
     */
    public void decodeBlock(byte[] byteResult, int i) {
        // each byte carries four 2-bit values; a value selects the table column whose bit is set
        int[] mask = {0x03, 0x0C, 0x30, 0xC0};
        int[] len = {0, 2, 4, 6};
        byte[] bit = new byte[16];
        int x = 0;
        int j = 0;

        for (j = 0; j < 3; j++)
            table[i][j] = 0;
loop:
        for (j = 0; j < 4; j++) {
            for (int k = 0; k < 4; k++) {
                if (((byteResult[j] & mask[k]) == 0xC0) && j == 3 && k == 3) {
                    for (int h = 0; h < 3; h++)
                        table[i][h] = 0;
                    j = 3;
                    break loop;
                } else {
                    if (new Integer((byteResult[j] & mask[k]) >> len[k]) <= 2)
                        table[i][new Integer((byteResult[j] & mask[k])
                                >> len[k])] |= (1 << (x++));
                    else {
                        for (int h = 0; h < 3; h++)
                            table[i][h] = 0;
                        j = 3;
                        break loop;
                    }
                }
            }
        }

    }

    /**
     * Closes any open part before opening the next, so at most one part handle is held. Returns
     * false if that close fails or if the part is not found, and in the second case randomFile is
     * left null.
     */
    private boolean openPart(int idx) {
        try {
            if (randomFile != null) {
                randomFile.close();
                randomFile = null;
            }
        } catch (IOException e) {
            System.out.println(e.toString());
            return false;
        }
        String tblName_new = new String(new Integer(idx).toString());
        while (tblName_new.length() < 3) {
            tblName_new = "" + tblName_new;
        }
        tblName_new = "" + tblName_new;
        try {
            randomFile = new RandomAccessFile(basePath + "" + tblName_new, "");
        } catch (FileNotFoundException fnfex) {
            randomFile = null;
            return false;
        }
        return true;
    }

    public boolean readBlock(int blockNumber) {
        int idx = 0;
        // Block numbers are 1-based, and setStart is a 1-based record number. Block 2041 gives
        // setStart 16321, which is part 1, position 1, seek offset 0.
        int setStart = (blockNumber - 1) * recordsPerBlock + 1;
        int setNewIndex = setStart / 0X3FC0;
        int setNewPos = setStart % 0X3FC0;
        byte[] byteResult = new byte[4];
        int i = 0;

        if (currentFile != setNewIndex) {
            if (!openPart(setNewIndex)) {
                return false;
            }
            currentFile = setNewIndex;
        }

        try {
            randomFile.seek((new Integer(setNewPos).longValue() - 1) * 4);

            for (i = 0; i < recordsPerBlock; i++) {
                // With eight records per block and 0x3FC0 = 8 * 2040, no block crosses a part
                // boundary, so this branch is reached only after setRecordsPerBlock picks a size
                // that does not divide 0x3FC0.
                if (setNewPos + i > 0X3FC0) {
                    setNewIndex++;
                    if (!openPart(setNewIndex)) {
                        return false;
                    }
                    currentFile = setNewIndex;
                }
                for (idx = 0; idx < 4; idx++) {
                    byteResult[idx] = randomFile.readByte();
                }
                decodeBlock(byteResult, i);
            }

        } catch (IOException ex) {
            // A read error, such as reaching the end of a short last part, zeroes the rows not yet
            // filled. The method still returns true, because false means only that a part could
            // not be opened.
            for (int j = i; j < recordsPerBlock; j++) {
                for (int k = 0; k < 3; k++)
                    table[j][k] = 0;
            }
        }
        return true;
    }

    /**
     * table has eight rows, so values above 8 exceed it when readBlock decodes into row i.
     */
    public void setRecordsPerBlock(int value) {
        recordsPerBlock = value;
    }

    public int getTotalBlocks() {
        return totalBlocks;
    }

    public int getRemaining() {
        return remaining;
    }

    public int getExcludedRecords() {
        return excludedRecords;
    }

    public void closeInput() {
        try {
            if (input != null) {
                input.close();
                input = null;
            }
        } catch (IOException e) {
            System.out.println(
                decode("") + e.getMessage());
        }
    }

    public void closeRandomAccess() {
        try {
            if (randomFile != null) {
                randomFile.close();
                randomFile = null;
            }
        } catch (IOException e) {
            System.out.println(
                decode("") + e.getMessage());
        }
    }

    /**
     * Uses the same XOR scheme as the other decode helpers with this class's own five keys.
     */
    private static String decode(String encoded) {
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        for (int i = 0; i < length; i++) {
            final int pos = i;
            final char value = chars[pos];
            final int key;
            switch (i % 5) {
                case 0 :
                    key = 126;
                    break;
                case 1 :
                    key = 121;
                    break;
                case 2 :
                    key = 4;
                    break;
                case 3 :
                    key = 8;
                    break;
                default :
                    key = 11;
                    break;
            }
            chars[pos] = (char) (value ^ key);
        }
        return new String(chars);
    }
}
