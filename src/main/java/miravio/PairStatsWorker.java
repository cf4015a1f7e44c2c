/*
 * Runs as a background task that compares two record files of long values under dirPath: the base
 * file, and a companion whose name adds a decoded suffix and the index. The companion is loaded
 * whole into memory. The base file is then streamed in blocks, and for each base value a seven-bin
 * histogram of countCommonBits results against every companion value is built. Per-row min and max
 * tables and counts are updated from each histogram. Other threads can poll progress, results and
 * finished through the getters, and request a stop with cancel.
 */
package miravio;

import java.io.File;

import javax.swing.JDialog;

import app.dialogs.RecordFile;

public class PairStatsWorker implements Runnable {
    private int index = 3;
    /**
     * Row is the dominant bin chosen for a base value and column is a histogram bin; each cell
     * keeps the smallest count seen in that column among base values assigned to that row.
     */
    private int[][] minTable = new int[7][7];
    private int[][] maxTable = new int[7][7];
    /**
     * counts[k] is how many base values had k as their dominant bin.
     */
    private int[] counts = new int[7];
    private int size = 0;
    /**
     * Set on every exit path of run: missing files, an empty companion, cancellation and normal
     * completion.
     */
    private boolean finished = false;
    private int processed;
    private int totalSize;
    private boolean cancelled = false;
    JDialog dialog;
    private String baseName = "";
    private String dirPath = "";

    public PairStatsWorker(JDialog dialog, int index, String baseName, String dirPath) {
        this.dialog = dialog;
        this.index = index;
        this.baseName = baseName;
        this.dirPath = dirPath;
    }

    public int getSize() {
        return this.size;
    }

    public int[][] getMinTable() {
        return this.minTable;
    }

    public int[][] getMaxTable() {
        return this.maxTable;
    }

    public int[] getCounts() {
        return this.counts;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public void cancel() {
        this.cancelled = true;
    }

    public int getProcessed() {
        return this.processed;
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    public void run() {
        String subDir = new StringBuffer().append(decode("")).append(this.index).toString();
        // Both paths are joinPath(dirPath, name) followed by GameState.getTitle(); if either file
        // is missing, run only sets finished.
        File targetFile = new File(new StringBuffer().append(GameState.joinPath(this.dirPath, this.baseName)).append(GameState.getTitle()).toString());
        File subFile = new File(new StringBuffer().append(GameState.joinPath(this.dirPath, new StringBuffer().append(this.baseName).append(subDir).toString()))
                .append(GameState.getTitle()).toString());
        if (targetFile.exists() && subFile.exists()) {
            RecordFile subRecordFile = new RecordFile(this.dirPath,
                    new StringBuffer().append(this.baseName).append(subDir).toString());
            // An empty companion ends the run early, with the tables still at their zero-filled
            // initial state.
            if (subRecordFile.open() && subRecordFile.getRecord().getSize() <= 0L) {
                subRecordFile.close(); subRecordFile.finalize();
                this.finished = true;
                return;
            }
            BitCounter bitCounter = new BitCounter();
            // One buffer of 25000 longs is reused for both the companion load and the base scan.
            int arraySize = 25000;
            long[] buffer = new long[arraySize];
            int readNum = arraySize;
            int offset = 0;
            int[] diffArray = new int[7];
            this.size = (int) subRecordFile.getRecord().getSize();
            long[] numArray = new long[this.size];
            subRecordFile.rewind();
            // The loop continues only while a read fills the whole block, so 60000 values arrive
            // as 25000, 25000 and 10000; an exact multiple costs one extra read that returns 0.
            while (arraySize == readNum) {
                readNum = subRecordFile.read(buffer, 0, arraySize);
                for (int i = 0; i < readNum; ++i)
                    numArray[offset + i] = buffer[i];
                offset += readNum;
            }
            subRecordFile.close(); subRecordFile.finalize();
            // 99999999 exceeds any real count, so the first value assigned to a row replaces it; a
            // row never chosen keeps this sentinel in minTable and 0 in maxTable, so check counts
            // before reading it.
            for (int i = 0; i < 7; ++i) {
                for (int j = 0; j < 7; ++j) {
                    this.minTable[i][j] = 99999999;
                    this.maxTable[i][j] = 0;
                }
                this.counts[i] = 0;
            }
            RecordFile targetRecordFile = new RecordFile(this.dirPath, this.baseName);
            targetRecordFile.open();
            targetRecordFile.rewind();
            this.totalSize = (int) targetRecordFile.getRecord().getSize();
            this.processed = 0;
            int readNum2 = arraySize;
            int fileSize = 0; int num = 0;
            while (arraySize == readNum2) {
                readNum2 = targetRecordFile.read(buffer, 0, arraySize);
                fileSize += readNum2;
                
                // Cancellation is checked once per block, after the read, so that block is
                // discarded unprocessed and the file is still closed below.
                if (this.cancelled) { this.finished = true; break; }
                for (int i = 0; i < readNum2; ++i) {
                    ++this.processed;
                    // The histogram is cleared for each base value, so bins never carry over
                    // between values.
                    diffArray[6] = 0; diffArray[5] = 0; diffArray[4] = 0; diffArray[3] = 0;
                    diffArray[2] = 0; diffArray[1] = 0; diffArray[0] = 0;
                    // This runs size times per base value; each result indexes a seven-slot array,
                    // so it must lie in 0..6.
                    for (int j = 0; j < this.size; ++j)
                        ++diffArray[bitCounter.countCommonBits(buffer[i], numArray[j])];
                    // For a histogram {4,0,2,1,0,0,0}, the chosen bin is 3, the highest non-empty
                    // slot.
                    int bestK = dominantIndex(diffArray);
                    ++this.counts[bestK];
                    for (int k = 0; k < 7; ++k) {
                        if (this.minTable[bestK][k] > diffArray[k])
                            this.minTable[bestK][k] = diffArray[k];
                        if (this.maxTable[bestK][k] < diffArray[k])
                            this.maxTable[bestK][k] = diffArray[k];
                    }
                }
            }
            targetRecordFile.close(); targetRecordFile.finalize();
            this.finished = true;
        } else {
            this.finished = true;
        }
    }

    // Highest index with a non-zero value, or 0 if none.
    private int dominantIndex(int[] values) {
        int bestIdx = 0;
        for (int i = 1; i < values.length; ++i) {
            if (values[i] != 0)
                bestIdx = i;
        }
        return bestIdx;
    }

    // XOR with a repeating 5-value key.
    private static String decode(String chars) {
        char[] data = chars.toCharArray();
        for (int i = 0; i < data.length; ++i) {
            switch (i % 5) {
                case 0: data[i] = (char) (data[i] ^ 59); break;
                case 1: data[i] = (char) (data[i] ^ 112); break;
                case 2: data[i] = (char) (data[i] ^ 57); break;
                case 3: data[i] = (char) (data[i] ^ 123); break;
                default: data[i] = (char) (data[i] ^ 113);
            }
        }
        return new String(data);
    }
}
