/*
 * Counts how many bits each record of the current game's RecordFile shares with reference A, and
 * builds a histogram indexed by that count. Callers set the bucket count and both references
 * before run, then read getHistogram and getCounted. stop has an effect only if it is called
 * before run starts. A record sharing exactly five bits with A moves up two buckets when it shares
 * exactly one bit with reference B.
 */
package miravio;

import java.util.Vector;

import app.dialogs.RecordFile;
import ui.ComboSet;

class HistogramTask implements Runnable {

    private static final int BUFFER_SIZE = 10000;
    
    private int bucketCount = 0;
    private long referenceB = 0;
    private long referenceA = 0;
    private ComboSet[] matches = null;
    private long total = 0;
    private int counted = 0;
    private int[] histogram = null;
    private boolean stopped = false;

    public HistogramTask() {
    }

    @Override
    public void run() {
        int b = 0;
        int commonBits = 0;
        long combo;
        int page = 0;
        long[] buffer = new long[BUFFER_SIZE];
        BitCounter counter = new BitCounter();
        Vector  v = new Vector();
        String c = "";

        if (!stopped) {
            // bucketCount must be larger than any count countCommonBits can return and larger than
            // 7 (five plus two from classify). Otherwise histogram[commonBits] throws
            // ArrayIndexOutOfBoundsException.
            histogram = new int[bucketCount];
            RecordFile rs = new RecordFile(GameState.version, GameState.title);
            rs.open();
            if (rs.rewind()) {
                rs.getRecord();
                int readSize = BUFFER_SIZE;
                // Reading continues while full blocks come back, and counted adds every record
                // read.
                while (readSize == BUFFER_SIZE) {
                    readSize = rs.read(buffer, 0, BUFFER_SIZE);
                    counted += readSize;
                    for (int i = 0; i < readSize; i++) {
                        commonBits = counter.countCommonBits(referenceA, buffer[i]);
                        // For example, a record sharing five bits with A and one with B lands in
                        // bucket 7, while one sharing five with A and two with B stays in bucket
                        // 5.
                        if (commonBits == 5) {
                            commonBits += classify(buffer[i], referenceB);
                        }
                        if (histogram != null) {
                            histogram[commonBits]++;
                        }
                    }
                }
                rs.close();
                rs.finalize();
                rs = null;
            }
        }
    }

    public void setReferenceA(long referenceA) {
        this.referenceA = referenceA;
    }

    public void setReferenceB(long referenceB) {
        this.referenceB = referenceB;
    }

    public long getReferenceA() {
        return referenceA;
    }

    public long getReferenceB() {
        return referenceB;
    }

    public int getCounted() {
        return counted;
    }

    public int[] getHistogram() {
        return histogram;
    }

    public void stop() {
        stopped = true;
    }

    public void setBucketCount(int bucketCount) {
        this.bucketCount = bucketCount;
    }

    /**
     * Returns 2 only when a and b share exactly one bit, and 0 otherwise.
     */
    private int classify(long a, long b) {
        BitCounter bc = new BitCounter();
        int result = 0;
        int commonBits = bc.countCommonBits(a, b);
        if (commonBits == 1) {
            result = 2;
        }

        return result;
    }
}
