/*
 * Groups the numbers of the session's draw mask into clusters of neighbours on GameState.table and
 * reports which of eleven six-number patterns the largest cluster allows. The constructor reads
 * GameState.session.getId() as a bit mask and builds one neighbourhood mask per number. It then
 * chains and merges overlapping neighbourhoods, sorts the groups by size and keeps the non-zero
 * ones in finalMasks. coverageFlags reads finalMasks, so it depends on construction having
 * finished.
 */
package miravio;

import java.util.Vector;

public class TicketCoverage {

    int ticketCount = 0;
    /**
     * ticketMasks holds one neighbourhood mask per number in ticketSet order, reducedMasks the
     * merged groups with emptied slots at 0, and finalMasks only the non-zero groups.
     */
    long[] ticketMasks, reducedMasks, spareMasks, finalMasks;
    int reducedCount = 0;
    BitCounter ticketSet;
    long drawMask;
    int rowLengths[], rowTable[][];
    long rowMasks[];
    /**
     * Maps a number to its position in ticketMasks; numbers not in the draw mask keep -1.
     */
    int[] ticketIndex = new int[50];

    public TicketCoverage() {
        for (int i = 0; i < 49; i++) {
            ticketIndex[i] = -1;
        }

        drawMask = GameState.session.getId();
        ticketSet = new BitCounter(drawMask);

        ticketCount = ticketSet.count();

        // reduceTickets starts from ticketMasks[0], so it throws when the draw mask yields no
        // numbers.
        buildTicketMasks();
        reduceTickets();
    }

    protected void buildTicketMasks() {
        ticketMasks = new long[ticketCount];

        for (int i = 0; i < ticketCount; i++) {
            ticketMasks[i] = neighborhoodMask(new Integer(ticketSet.numbers.elementAt(i).toString()).intValue());
            ticketIndex[new Integer(ticketSet.numbers.elementAt(i).toString()).intValue()] = i;
        }
    }

    /**
     * Collects up to nine cells: number - 1, number and number + 1, plus each of those minus ten
     * and plus ten. A cell counts only if its bit is set in drawMask and its colTens value matches
     * that of number, number - 10 or number + 10 in its row; failing slots hold 0. For 15 the slot
     * order is 14, 4, 24, 15, 5, 25, 16, 6, 26.
     */
    protected long neighborhoodMask(int number) {
        GameState.initTables();
        int tenRow = GameState.table[number][GameState.colTens];
        Vector v = new Vector();
        int leastNeighbor = number - 1;

        for (int i = 0; i < 9; i++) {
            if (leastNeighbor <= 49) {
                if (tenRow == GameState.table[leastNeighbor][GameState.colTens]
                        && ((drawMask & (1L << leastNeighbor)) != 0)) {
                    v.insertElementAt(new Integer(leastNeighbor), i);
                } else {
                    v.insertElementAt(new Integer(0), i);
                }
            } else {
                v.insertElementAt(new Integer(0), i);
            }

            if (leastNeighbor - 10 > 0) {
                if (GameState.table[number - 10][GameState.colTens] ==
                        GameState.table[leastNeighbor - 10][GameState.colTens]
                        && ((drawMask & (1L << (leastNeighbor - 10))) != 0)) {
                    v.insertElementAt(new Integer(leastNeighbor - 10), i + 1);
                } else {
                    v.insertElementAt(new Integer(0), i + 1);
                }
            } else {
                v.insertElementAt(new Integer(0), i + 1);
            }

            if (leastNeighbor + 10 <= 49 && number + 10 <= 49) {
                if (GameState.table[number + 10][GameState.colTens] ==
                        GameState.table[leastNeighbor + 10][GameState.colTens] &&
                        ((drawMask & (1L << (leastNeighbor + 10))) != 0)) {
                    v.insertElementAt(new Integer(leastNeighbor + 10), i + 2);
                } else {
                    v.insertElementAt(new Integer(0), i + 2);
                }
            } else {
                v.insertElementAt(new Integer(0), i + 2);
            }

            // With this extra step i takes 0, 3 and 6, giving three passes whose inserts at i, i +
            // 1 and i + 2 append the nine slots in order.
            i += 2;
            leastNeighbor++;
        }

        BitCounter t = new BitCounter(v);

        return t.mask;
    }

    /**
     * Grows one group while each next mask overlaps it; a disjoint mask closes the group into
     * reducedMasks[i - 1], and the last group goes into reducedMasks[i]. For masks A, B, C where
     * only A and B overlap, slot 1 gets the union of A and B, slot 2 gets C and slot 0 stays 0.
     */
    private void reduceTickets() {
        reducedMasks = new long[ticketCount];
        long current = ticketMasks[0];
        BitCounter curNeighborSet = new BitCounter(current);
        if (ticketMasks.length == 1) {
            reducedMasks[0] = current;
        }

        for (int i = 1; i < ticketMasks.length; i++) {
            // An overlap of exactly 1, bit 0 alone, counts as no overlap.
            if (((curNeighborSet.mask & ticketMasks[i]) == 0) || (curNeighborSet.mask & ticketMasks[i]) == 1) {
                reducedMasks[i - 1] = curNeighborSet.mask;
                curNeighborSet = new BitCounter(ticketMasks[i]);
            } else {
                BitCounter tnb = new BitCounter(ticketMasks[i]);
                for (int k = 0; k < tnb.count(); k++) {
                    if ((curNeighborSet.mask & (1L << new Integer(tnb.numbers.elementAt(k).toString()).intValue())) == 0) {
                        // The BitCounter is rebuilt after each append so its mask includes the
                        // number before the next one is tested.
                        curNeighborSet.numbers.insertElementAt(tnb.numbers.elementAt(k), curNeighborSet.count());
                        curNeighborSet = new BitCounter(curNeighborSet.numbers);
                    }
                }
            }

            if (i + 1 == ticketMasks.length) {
                reducedMasks[i] = curNeighborSet.mask;
            }
        }

        mergeOverlaps();
        buildFinalMasks();
    }

    /**
     * Folds any non-zero mask j that overlaps mask i beyond bit 0 into i and zeroes j; restarting
     * the inner scan lets the grown mask reach groups it now touches.
     */
    private void mergeOverlaps() {
        for (int i = 0; i < reducedMasks.length; i++) {
            for (int j = 0; j < reducedMasks.length; j++) {
                if ((reducedMasks[i] & reducedMasks[j]) != 0
                        && (reducedMasks[i] & reducedMasks[j]) != 1
                        && i != j && reducedMasks[i] != 0) {
                    BitCounter bigger = new BitCounter(reducedMasks[i]);
                    BitCounter smaller = new BitCounter(reducedMasks[j]);
                    for (int k = 0; k < smaller.count(); k++) {
                        if ((bigger.mask & (1L << new Integer(smaller.numbers.elementAt(k).toString()).intValue())) == 0) {
                            bigger.numbers.insertElementAt(smaller.numbers.elementAt(k), bigger.count());
                        }
                    }

                    BitCounter btt = new BitCounter(bigger.numbers);

                    reducedMasks[i] = btt.mask;
                    reducedMasks[j] = 0;
                    // restart the inner scan after a merge
                    j = -1;
                }
            }
        }

        reducedMasks = sortBySizeDesc(reducedMasks);
    }

    /**
     * Bubble sort in place by count(), largest first; equal sizes keep their order and num itself
     * is returned.
     */
    private long[] sortBySizeDesc(long[] num) {
        long temp = 0L;
        for (int i = 1; i < num.length; i++) {
            for (int j = 0; j < num.length - 1; j++) {
                BitCounter u = new BitCounter(num[j]);
                BitCounter v = new BitCounter(num[j + 1]);
                if (u.count() < v.count()) {
                    temp = num[j];
                    num[j] = num[j + 1];
                    num[j + 1] = temp;
                }
            }
        }

        return num;
    }

    private void countReducedTickets() {
        int num = 0;
        for (int i = 0; i < reducedMasks.length; i++) {
            if (reducedMasks[i] != 0) {
                num++;
            }
        }
        reducedCount = num;
    }

    private void buildFinalMasks() {
        countReducedTickets();
        finalMasks = new long[reducedCount];
        // Takes the first reducedCount entries, which are the non-zero groups when the sort has
        // left the zeros at the back.
        for (int i = 0; i < finalMasks.length; i++) {
            finalMasks[i] = reducedMasks[i];
        }
    }

    /**
     * Sizes 1 to 5 give 10, 7, 4, 2 and 1, and any other size gives 0; coverageFlags uses the
     * result as its first pattern index.
     */
    private int prizeForCount(long rscc) {
        BitCounter bc = new BitCounter(rscc);
        int pc = 0;
        switch (bc.count()) {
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
        }

        return pc;
    }

    /**
     * Each of six steps counts consecutive set bits from the low end, then skips one clear bit;
     * 219 (binary 11011011) gives {2, 2, 2, 0, 0, 0}.
     */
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

    protected boolean[] coverageFlags() {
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

        totalSpan(finalMasks);

        // Starts at the index for the size of finalMasks[0], the largest group: a group of 3
        // numbers starts at 4 and sets r[4] through r[10]. finalMasks must not be empty.
        for (int i = prizeForCount(finalMasks[0]); i < tc.length; i++) {
            r[i] = true;
        }

        return r;
    }

    private int[] countsPerMask(long[] ar) {
        int[] s = new int[ar.length];
        for (int i = 0; i < ar.length; i++) {
            BitCounter tB = new BitCounter(ar[i]);
            s[i] = tB.count();
        }

        return s;
    }

    /**
     * Sums the counts before the first zero plus one gap between neighbours: groups of 3 and 2
     * give 3 + 2 + 1 = 6, and a zero first entry gives -1.
     */
    private int totalSpan(long[] ar) {
        int first0index = firstZeroIndex(ar),
                t = (first0index - 1);
        for (int i = 0; i < first0index; i++) {
            t += new BitCounter(ar[i]).count();
        }
        return t;
    }

    /**
     * Takes the count of non-zero entries as the number of leading runs: {3, 2, 1, 0, 0, 0} gives
     * 6 + 2 = 8, the bit width of pattern 183.
     */
    private int sumSpan(int[] rL) {
        int j = countNonZero(rL), k = 0;
        k = j - 1;
        for (int l = 0; l < j; l++) k += rL[l];

        return k;
    }

    private int firstZeroIndex(long[] rl) {
        int i = 0;
        for (int j = 0; j < rl.length; j++) {
            if (rl[j] == 0) {
                return i;
            }
            i++;
        }
        return i;
    }

    private int firstZeroIndexOfInts(int[] rl) {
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
     * Places the first n runs of r into bin bl[j]: an exact fit empties the bin and stops, a
     * shorter run takes its length plus one gap, and a longer run is skipped. r and bl change in
     * place; a bin of 5 with runs {2, 2} goes from 5 to 2 to 0.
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

    private int countNonZero(int[] b) {
        int n = 0;
        for (int i = 0; i < b.length; i++) if (b[i] != 0) {
            n++;
        }

        return n;
    }
}
