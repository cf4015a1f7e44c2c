/*
 * Checks which of eleven six-number patterns fit the blocks of consecutive numbers in a sorted
 * array of values. runLengths turns the values into block lengths. coverageFlags takes the leading
 * non-zero lengths as bins and tries to place each pattern's blocks in them, first front to back,
 * then back to front.
 */
package miravio;

public class TicketFitChecker // example:
{                               // {1,2,3,4,5,6}

    /**
     * values is the caller's array, not a copy; runFlags[i] is 1 when values[i + 1] follows
     * values[i], and nothing clears it between calls.
     */
    int[] values, runFlags;

    public TicketFitChecker(int[] r) {
        values = r;
        runFlags = new int[values.length];
    }

    /**
     * Each block's length is written at the index of its last value and other slots stay 0: {1, 2,
     * 3, 5, 6, 9} gives 3 at index 2, 2 at index 4 and 1 at index 5. The last flag is never set,
     * so the final block is always recorded; values may hold at most 49 numbers.
     */
    protected int[] runLengths() {
        for (int i = 0; i < values.length - 1; i++) {
            if (values[i] + 1 == values[i + 1]) {
                runFlags[i] = 1;
            }
        }
        int rL = 1;
        int[] rl = new int[49];
        for (int i = 0; i < runFlags.length; i++) {
            if (runFlags[i] != 0) {
                rL += 1;
            } else {
                rl[i] = rL;
                rL = 1;
            }
        }

        return rl;
    }

    /**
     * Returns one flag per pattern, true when every run of the pattern can be placed in the bins
     * from rl in a forward or a backward pass. With rl = {3, 3, 0, ...} the span is 3 + 3 + 1 = 7
     * and the start index is 4; pattern 119 splits into {3, 3}, each run fills one bin exactly, so
     * r[4] is true.
     */
    protected boolean[] coverageFlags(int[] rl) {
        boolean[] r = new boolean[]
                {false, false, false, false, false,
                        false, false, false, false, false, false};

        // six-number patterns as bit masks; each run of set bits is a block of consecutive numbers
        int[] tc = new int[]
                {
                        63, 95, 111,
                        175, 119, 183, 343,
                        219, 347, 683, 1365
                };

        int[] tCr = new int[6];

        int zI = 0, tSpanTicket = 0;

        int tSpanPrefix = sumSpanPrefix(rl);
        int[] tBrL = new int[6];

        for (int i = prizeForCount(rl[0]); i < tc.length; i++) {
            // Fresh copies are made for each pattern and each pass, since subtractFromBins
            // consumes both the bins and the runs.
            int[] rTr = copyPrefix(rl);
            tCr = rTr;

            tSpanTicket = 0;
            tBrL = bitRunLengths(tc[i]);
            tSpanTicket = sumSpan(tBrL);
            // A pattern wider than the bins plus their gaps cannot fit and is skipped.
            if (tSpanPrefix >= tSpanTicket) {
                zI = firstZeroIndex(tBrL);
                for (int n = 0; n < tCr.length && !(allZero(tBrL)); n++) {
                    tBrL = subtractFromBins(tBrL, zI, tCr, n);
                }

                if (allZero(tBrL)) {
                    r[i] = true;
                } else {
                    // second attempt, filling the runs from the last one backwards
                    tCr = copyPrefix(rl);
                    tBrL = bitRunLengths(tc[i]);
                    for (int n = tCr.length - 1; n >= 0 && !(allZero(tBrL)); n--) {
                        tBrL = subtractFromBins(tBrL, zI, tCr, n);
                    }
                    if (allZero(tBrL)) {
                        r[i] = true;
                    }
                }
            }
        }

        return r;
    }

    private int firstZeroIndex(int[] rl) {
        int i = 0;
        for (int j = 0; j < rl.length; j++) {
            if (rl[j] == 0) {
                return i;
            }
            i++;
        }
        return i;
    }

    /**
     * Sizes 1 to 5 give 10, 7, 4, 2 and 1, and 6 to 10 give 0; any other value gives 10, so only
     * the last pattern is tried.
     */
    private int prizeForCount(int fti) {
        int pc = 0;
        switch (fti) {
            case 1:
                pc = 10;
                break;
            case 2:
                pc = 7;
                break;
            case 3:
                pc = 4;
                break;
            case 4:
                pc = 2;
                break;
            case 5:
                pc = 1;
                break;
            case 6:
            case 7:
            case 9:
            case 8:
            case 10:
                pc = 0;
                break;
            default:
                pc = 10;
        }

        return pc;
    }

    private int[] bitRunLengths(int n) {
        int[] rl;
        rl = new int[6];
        rl[0] = rl[1] = rl[2] = rl[3] = rl[4] = rl[5] = 0;

        int i = 0;

        for (int j = 0; j < 6; j++) {
            int k = 0;
            while ((n & 0x0001) == 1) {
                k += 1;
                n >>= 1;
            }
            if ((n & 0x0001) == 0) {
                n >>= 1;
            }
            rl[i++] = k;
        }
        return rl;
    }

    private int countNonZero(int[] b) {
        int n = 0;
        for (int i = 0; i < b.length; i++) if (b[i] != 0) {
            n++;
        }

        return n;
    }

    private int sumSpan(int[] rL) {
        int j = countNonZero(rL), k = 0;
        k = j - 1;
        for (int l = 0; l < j; l++) k += rL[l];

        return k;
    }

    /**
     * Span of the entries before the first zero plus one gap between each: {3, 3, 0, ...} gives 7.
     */
    private int sumSpanPrefix(int[] rL) {
        int j = firstZeroIndex(rL), k = 0;
        k = j - 1;
        for (int l = 0; l < j; l++) k += rL[l];

        return k;
    }

    private int[] copyPrefix(int[] rL) {
        int n = firstZeroIndex(rL);
        int[] c = new int[n];
        for (int i = 0; i < n; i++) c[i] = rL[i];

        return c;
    }

    /**
     * Fits runs into bin bl[j]: an exact fit uses it up and ends the pass, a shorter run uses its
     * length plus one gap, and a longer run waits for another bin; both arrays change in place.
     */
    private int[] subtractFromBins(int[] r, int n, int[] bl, int j) {
        int[] nc = r;
        for (int i = 0; i < n; i++) {
            if (r[i] != 0) {
                if (bl[j] - r[i] == 0) {
                    bl[j] -= r[i];
                    nc[i] = 0;
                    i = n;
                } else if (bl[j] - r[i] > 0) {
                    bl[j] -= r[i];
                    bl[j] -= 1;
                    nc[i] = 0;
                }
            }
        }

        return nc;
    }

    private boolean allZero(int[] ar) {
        for (int i = 0; i < ar.length; i++) {
            if (ar[i] != 0) {
                return false;
            }
        }
        return true;
    }
}
