/*
 * Enumerates every six-number combination of the candidate numbers that BitCounter yields for the
 * session id, and keeps the ones that pass a chain of filters read from the session's entries.
 * Each kept combination is stored as a 64-bit mask with bit n set for number n. run first turns
 * each entry into lookup tables, then walks the combinations with six nested loops that add each
 * number's effects on entry and take them out on exit. Kept masks go to a RecordFile in batches
 * when saving is on, and totals end up in GameState.config and GameState.history. When the config
 * has a comment, the codes passed to setPackedCodes are expanded instead of searched, and cancel
 * sets a flag that the search loops poll.
 */
package miravio;

import app.dialogs.BoundInfo;
import app.dialogs.ConstraintInfo;
import app.dialogs.GroupInfo;
import app.dialogs.RangeInfo;
import app.dialogs.RecordFile;
import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import app.dialogs.ResultSetC;
import java.util.Date;
import java.util.Vector;

class PatternSearcher
implements Runnable
{
    private int startSlot;
    private int endSlot;
    /**
     * Count of candidate numbers. It fixes the loop limits, so a search covers C(numberCount, 6)
     * combinations: 210 for ten numbers, none at all for fewer than six.
     */
    private int numberCount;
    /**
     * Every combination examined, kept or not. run resets it at its start, getCheckedCount reports
     * it, and the packed path adds one per mask it writes.
     */
    private long combinations=0L;
    /**
     * Masks waiting in resultBuffer. It returns to zero after each flush point even when saving is
     * off, so the buffer is reused either way.
     */
    private int resultCount=0;
    /**
     * Combinations that passed every filter, or masks written on the packed path. The value
     * becomes the stored size in the config and in the history header.
     */
    private long hits=0L;
    /**
     * Set by cancel. The search loops poll it only at the top of the third loop, so a stop waits
     * until the fourth to sixth loops of the current third pick have finished. closeFile also
     * reads it to mark the output.
     */
    private boolean stopRequested=false;
    private String labelText=new String();
    private String nameText=new String();
    private Long boxedZero=new Long(0L);
    /**
     * A sum k passes when bit k of the mask is set. A zero mask left after reading the session
     * becomes 255, which accepts every sum from 0 to 7. highMask and specialMask follow the same
     * rule.
     */
    private int parityMask=0;
    private int highMask=0;
    private int specialMask=0;
    /**
     * Raw selection mask for the tens-score filter, decoded by markScores. Zero turns the filter
     * off: the allowed table becomes all ones and tensScore is never computed. The units,
     * digit-sum, group, diagonal, run and neighbour filters below work the same way.
     */
    private int tensFilter=0;
    private int unitsFilter=0;
    private int digitSumFilter=0;
    private int groupFilter=0;
    private int diagonalFilter=0;
    private int runFilter=0;
    /**
     * Number of inclusive sum ranges in the session's sum entry. Zero lets every sum pass.
     */
    private int rangeCount=0;
    private int neighbourFilter=0;
    /**
     * Gap-constraint slots in force, taken from the constraint entry. Zero makes checkGaps accept
     * everything.
     */
    private int slotsUsed=0;
    /**
     * When false, kept combinations are still counted in hits and numberStats, but the search
     * never opens a file, never flushes a batch and never calls closeFile.
     */
    private boolean saveResults=false;
    private RecordFile recordFile;
    /**
     * Row n holds number n in column 0 and, in column 1, how many kept combinations contain it.
     * Rows are indexed by the number's value, so values must stay below 50.
     */
    private int[][] numberStats=new int[50][2];
    /**
     * Inclusive lower and upper gap size for each constraint slot. A -1 from the session becomes 0
     * for the lower bound or 43 for the upper.
     */
    private int[][] constraintRanges=new int[6][2];
    /**
     * gaps[k] is how many values lie strictly between picks k and k+1. For picks 4 and 9 it is 4.
     */
    private int[] gaps=new int[5];
    /**
     * Bit k of gapFlags[s] is set while gap k fits slot s's range, so each byte lists the gaps
     * that could satisfy that slot. Unconstrained slots hold 31 throughout.
     */
    private byte[] gapFlags=new byte[5];
    private long zeroMask=0L;
    /**
     * Bit g is set when gap size g lies in the slot's range, so one AND tests whether a gap fits.
     */
    private long[] rangeMasks=new long[5];
    /**
     * For each possible union of two slots' gap flags, the number of slot pairs that may share
     * exactly that union. buildPairScores fills it and checkGaps reads it.
     */
    private int[] pairScore=new int[33];
    /**
     * How many slots the gap loops update. It starts at 5 and matches slotsUsed once a constraint
     * entry is read. Without such an entry the loops still visit five slots, but their range masks
     * are empty, so no flag is ever set.
     */
    private int constrainedSlots=5;
    /**
     * Scratch tallies of slot pairs per flag union. checkGaps clears them on every call before
     * counting.
     */
    private int[] pairCounts=new int[33];
    /**
     * groupMasks[k] holds pick k plus any earlier picks that its neighbourMasks entry contains. It
     * is captured when pick k enters, because currentMask then holds only picks 0 to k.
     */
    private long[] groupMasks=new long[6];
    /**
     * Working groups of checkGroups. There is at most one group per pick, so six entries are
     * enough.
     */
    private long[] unionMasks=new long[6];
    /**
     * The six chosen values in pick order. Entries 4 and 5 are refreshed only when neighbourFilter
     * is on, the only case in which they are read.
     */
    private int[] pickedNumbers=new int[6];
    /**
     * Indexes into sortedNumbers for the six nested loops. Each stays strictly above the one
     * before, so every combination is visited once.
     */
    int first;
    int second;
    int third;
    int fourth;
    int fifth;
    int sixth;
    /**
     * Kept masks wait in resultBuffer until 5000 have gathered. The check after each combination
     * flushes at exactly 5000, and at most one mask is added between checks, so the array never
     * overflows.
     */
    private int bufferSize=5000;
    private long[] resultBuffer=new long[this.bufferSize];
    /**
     * One-based list of the candidates in the order BitCounter returns them; entries past
     * numberCount are 0. Gaps are differences of neighbouring entries and are used as indexes into
     * singleMasks, so the list must rise: a fall would give a negative index.
     */
    private int[] sortedNumbers=new int[50];
    private GameState state=new GameState();
    private BitCounter bitCounter=new BitCounter();
    /**
     * singleMasks[n] is 1L<<n (1 for n = 0). It both builds combination masks and tests bit n of
     * any mask, including score and hit-count masks. complementMasks[n] is its inverse and clears
     * a number's bit when the number leaves.
     */
    private long[] singleMasks=new long[50];
    private long[] complementMasks=new long[50];
    /**
     * Running totals over the picks currently in place, read from GameState.table. They return to
     * zero only through the loops' balanced adding and undoing.
     */
    private int paritySum=0;
    private int highSum=0;
    private int specialSum=0;
    /**
     * squares[n] is (n-1)^2 for n of 1 or more, and 0 for n = 0, so a bucket holding one pick
     * scores 0, two score 1 and three score 4. Summed over buckets, six picks can only score 0, 1,
     * 2, 3, 4, 5, 8, 9, 10, 16 or 25. Those are exactly the eleven indexes that markScores can
     * mark.
     */
    private int[] squares={0,0,1,4,9,16,25};
    /**
     * Count of current picks per tens value. The value from GameState.table indexes this array, so
     * it must lie between 0 and 4. A score is never above 25, which is why each allowed table has
     * 26 entries.
     */
    private int[] tensBuckets=new int[5];
    private int[] tensAllowed=new int[26];
    /**
     * Units and digit-sum values index these ten-entry buckets and must lie between 0 and 9.
     */
    private int[] unitsBuckets=new int[10];
    private int[] unitsAllowed=new int[26];
    private int[] digitSumBuckets=new int[10];
    private int[] digitSumAllowed=new int[26];
    /**
     * Group and diagonal values index these 14-entry buckets and must lie between 0 and 13.
     */
    private int[] groupBuckets=new int[14];
    private int[] groupAllowed=new int[26];
    private int[] diagonalBuckets=new int[14];
    private int[] diagonalAllowed=new int[26];
    /**
     * Indexed by runScores[gapBits]. Runs of consecutive values score the same way buckets do.
     */
    private int[] runAllowed=new int[26];
    private int[] neighbourAllowed=new int[26];
    /**
     * sumAllowed[s] is 1 when a total of s passes. The 280 entries cover every sum of six distinct
     * numbers up to 49, the largest being 44+45+46+47+48+49 = 279.
     */
    private byte[] sumAllowed=new byte[280];
    private int[] sentinels=new int[51];
    /**
     * runScores[m] is the score of the 5-bit adjacency mask m. It is filled at the start of every
     * run.
     */
    private int[] runScores=new int[32];
    /**
     * Rows from a ResultSetC entry, each a mask of numbers; at most 99 fit. hitsA[r] counts how
     * many of the current picks row r contains.
     */
    private long[] bitmapsA=new long[99];
    private int[] hitsA=new int[99];
    /**
     * For each hit count k from 0 to 6, the inclusive range of how many rows may contain exactly k
     * picks. An upper bound of -1 becomes 255.
     */
    private int[][] rangeLimits=new int[7][2];
    private int bitmapCount=0;
    private int spareCount=0;
    /**
     * histogram[k] is how many bitmapsA rows contain exactly k of the six picks. It is rebuilt for
     * every combination.
     */
    private int[] histogram=new int[7];
    /**
     * Rows from a BoundInfo entry. limitsB[r] has bit k set when row r may share exactly k numbers
     * with the combination, and hitsB[r] is its running share.
     */
    private long[] bitmapsB=new long[99];
    private int[] hitsB=new int[99];
    private int[] limitsB=new int[99];
    private int bitmapCountB=0;
    private boolean passesBounds;
    private boolean passesRanges;
    private BitCounter spareCounter=new BitCounter();
    /**
     * Per-number masks filled by scorer.initNeighbours. They link picks into the groups that
     * checkGroups scores.
     */
    private long[] neighbourMasks=new long[50];
    private PatternScorer scorer=new PatternScorer();
    /**
     * Up to 16 masks from a GroupInfo entry, plus up to five requirement bytes in patternBits. Bit
     * b of a requirement byte accepts a pattern that shares b numbers with the combination, as
     * countCommonBits reports.
     */
    private long[] patterns=new long[16];
    private byte[] patternBits=new byte[5];
    private int patternCount;
    private int patternBitCount;
    private int maskIndex;
    private int idx;
    private int innerIdx;
    /**
     * Bit mask of the picks currently in place. At the sixth level it is the full combination that
     * gets stored.
     */
    private long currentMask=0L;
    /**
     * Upper bounds of the first five loops, set so that each loop leaves room for the picks after
     * it.
     */
    private int firstLimit;
    private int secondLimit;
    private int thirdLimit;
    private int fourthLimit;
    private int fifthLimit;
    /**
     * Bucket scores of the current combination. Each stays 0 while its filter is off.
     */
    private int tensScore=0;
    private int unitsScore=0;
    private int digitSumScore=0;
    private int groupScore=0;
    private int diagonalScore=0;
    /**
     * Sum of the values currently picked, used as the index into sumAllowed.
     */
    private int runningSum=0;
    private long spareA=0L;
    private long spareB=0L;
    private long spareC=0L;
    private long spareD=0L;
    private long spareE=0L;
    private long spareF=0L;
    private int spareIndex=0;
    /**
     * Bit k is set when picks k and k+1 are consecutive values. Each level clears and sets only
     * its own bit; the deeper bits are rewritten before they are read.
     */
    private int gapBits=0;
    private int[] spareSlots=new int[6];
    /**
     * Long codes for the packed path, each a mask read through BitCounter. They must be given
     * through setPackedCodes before run takes that path.
     */
    Vector packedCodes=null;
    int packedCount=0;
    /**
     * Method read from the config on the packed path and written back when the expansion ends. The
     * search path stores 1 instead.
     */
    int savedMethod=0;

    // Turns an 11-bit selection mask into a table of allowed score values.
    void markScores(int mask,int[] allowed)
    {
        // Every entry is cleared first, so scores whose bit is unset stay forbidden and earlier
        // calls leave no trace.
        for(int i=0; i<26;++i)
        {
            allowed[i]=0;
        }
        // Bits map from high to low onto the eleven reachable scores: 1024 allows 0 and 1 allows
        // 25. For example, 1024|512 = 1536 accepts combinations whose buckets are all singles or
        // hold exactly one pair.
        if((mask&1024)!=0)
        {
            allowed[0]=1;
        }
        if((mask&512)!=0)
        {
            allowed[1]=1;
        }
        if((mask&256)!=0)
        {
            allowed[2]=1;
        }
        if((mask&128)!=0)
        {
            allowed[3]=1;
        }
        if((mask&64)!=0)
        {
            allowed[4]=1;
        }
        if((mask&32)!=0)
        {
            allowed[5]=1;
        }
        // The step from index 5 to index 8 skips 6 and 7, which no six-pick combination can score.
        if((mask&16)!=0)
        {
            allowed[8]=1;
        }
        if((mask&8)!=0)
        {
            allowed[9]=1;
        }
        if((mask&4)!=0)
        {
            allowed[10]=1;
        }
        if((mask&2)!=0)
        {
            allowed[16]=1;
        }
        if((mask&1)!=0)
        {
            allowed[25]=1;
        }
    }

    /**
     * Opens the file that flushBatch and closeFile write to. The search path calls it only when
     * saving is on, before any batch is written.
     */
    void openRecords()
    {
        this.recordFile=new RecordFile(GameState.version,GameState.title);
        this.recordFile.open();
        this.recordFile.reset();
    }

    /**
     * Appends the first count masks of batch. Callers reset their own fill counters afterwards.
     */
    void flushBatch(long[] batch, int count)
    {
        this.recordFile.write(batch,count);
    }

    /**
     * Writes the config and session headers and flushes. After a stop, the config sizes become -1,
     * and a second RecordFile with GameState.version and GameState.title is opened, given the
     * config and session, committed, headed, flushed and finalized.
     */
    void closeFile()
    {
        this.recordFile.writeHeader(GameState.config,GameState.session);
        this.recordFile.flush();
        if(this.stopRequested)
        {
            GameState.config.setCompressedSize(-1L);
            GameState.config.setSize(-1L);
            RecordFile tempFile
            =new RecordFile(GameState.version,GameState.title);
            tempFile.open();
            if(GameState.config!=null)
            {
                tempFile.setHeader(GameState.config);
                tempFile.setSession(GameState.session);
            }
            tempFile.commit();
            tempFile.writeHeader(GameState.config,GameState.session);
            tempFile.flush();
            tempFile.finalize();
        }
    }

    /**
     * Must be called before run, because run decides whether to open and close the record file
     * from this value.
     */
    public void setSaveResults(boolean save)
    {
        this.saveResults=save;
    }

    /**
     * Only sets the flag. The search notices it at its next third-level step, and the packed path
     * never checks it.
     */
    public void cancel()
    {
        this.stopRequested=true;
    }

    /**
     * emitPackedCombos reads the first count entries as Long values, so count must not exceed the
     * vector's size.
     */
    public void setPackedCodes(Vector codes, int count)
    {
        this.packedCodes=codes;
        this.packedCount=count;
    }

    /**
     * Includes combinations that the filters rejected.
     */
    public long getCheckedCount()
    {
        return this.combinations;
    }

    /**
     * Kept combinations only. On the packed path it equals getCheckedCount.
     */
    public long getHitCount()
    {
        return this.hits;
    }

    /**
     * Copies all 50 rows into a caller-owned array that needs at least 50 rows of two ints.
     */
    public void copyStats(int[][] stats)
    {
        for(int i=0; i<50;++i)
        {
            stats[i][0]=this.numberStats[i][0];
            stats[i][1]=this.numberStats[i][1];
        }
    }

    /**
     * Each call resets the counters and the filter tables. The running sums, buckets and
     * currentMask are not reset; they rely on the loops' balance to be zero.
     */
    public void run()
    {
        this.resultCount=0;
        this.combinations=0L;
        this.hits=0L;
        // Neighbour masks are filled before any entry is read, so checkGroups has them even when
        // the session has no neighbour entry.
        this.scorer.initNeighbours(this.neighbourMasks);
        // Every allowed table starts closed. The entries read below, or the zero-filter pass after
        // the entry loop, open them.
        for(this.idx=0; this.idx<26;++this.idx)
        {
            this.tensAllowed[this.idx]=0;
            this.unitsAllowed[this.idx]=0;
            this.digitSumAllowed[this.idx]=0;
            this.groupAllowed[this.idx]=0;
            this.diagonalAllowed[this.idx]=0;
            this.runAllowed[this.idx]=0;
            this.neighbourAllowed[this.idx]=0;
        }
        for(this.idx=0; this.idx<280;++this.idx)
        {
            this.sumAllowed[this.idx]=0;
        }
        this.idx=0;
        while(this.idx<this.sentinels.length)
        {
            this.sentinels[this.idx]=255;
            ++this.idx;
        }
        this.idx=0;
        // GameState.slots holds the per-stage pass counters. They are cleared here before the
        // search increments them.
        while(this.idx<50)
        {
            GameState.slots[this.idx]=0;
            ++this.idx;
        }
        // Clears rows and hit counts left by an earlier run, so stale rows cannot take part in the
        // histogram or bound tests.
        for(this.idx=0; this.idx<99;++this.idx)
        {
            this.bitmapsA[this.idx]=0L;
            this.hitsA[this.idx]=0;
        }
        for(this.idx=0; this.idx<7;++this.idx)
        {
            this.rangeLimits[this.idx][1]=0;
            this.rangeLimits[this.idx][0]=0;
            this.histogram[this.idx]=0;
        }
        this.idx=0;
        while(this.idx<99)
        {
            this.bitmapsB[this.idx]=0L;
            this.hitsB[this.idx]=0;
            this.limitsB[this.idx]=0;
            this.bitmapCountB=0;
            ++this.idx;
        }
        int one=1;
        int zero=0;
        new String();
        new Integer(0);
        // Score of every 5-bit adjacency mask: sum of squared run lengths.
        maskIndex=0;
        while(maskIndex<32)
        {
            // runLen counts the numbers in the current run, starting at one, and each set bit
            // extends the run by one number. Example: mask 0b10011 (19) has bits 0, 1 and 4 set,
            // giving a run of three numbers and a run of two. So runScores[19] = squares[3] +
            // squares[2] = 4 + 1 = 5.
            int runLen=1;
            int runSum=0;
            this.idx=0;
            while(this.idx<5)
            {
                if((maskIndex&(1<<this.idx))!=0)
                {
                    ++runLen;
                }
                else
                {
                    runSum+=this.squares[runLen];
                    runLen=1;
                }
                ++this.idx;
            }
            // A run still open after bit 4 ends at the last pick and has to be added here.
            if(runLen>1)
            {
                runSum+=this.squares[runLen];
            }
            this.runScores[maskIndex]=runSum;
            ++maskIndex;
        }
        // Entry 0 is skipped. Each later entry's type, which is a column or index constant plus
        // two, selects the filter it configures. For the mask filters, a later entry of the same
        // type replaces an earlier one.
        this.idx=1;
        while(this.idx<GameState.session.entries.size())
        {
            if(GameState.session.typeAt(this.idx)==GameState.colParity+2)
            {
                this.parityMask=GameState.session.valueAt(this.idx);
            }
            if(GameState.session.typeAt(this.idx)==GameState.colHigh+2)
            {
                this.highMask=GameState.session.valueAt(this.idx);
            }
            if(GameState.session.typeAt(this.idx)==GameState.colSpecial+2)
            {
                this.specialMask=GameState.session.valueAt(this.idx);
            }
            if(GameState.session.typeAt(this.idx)==GameState.colTens+2)
            {
                this.tensFilter=GameState.session.valueAt(this.idx);
                // A non-zero mask marks its scores. Zero still calls markScores(255), whose
                // partial table is then opened fully after this loop.
                if(this.tensFilter!=0)
                {
                    this.markScores(this.tensFilter,this.tensAllowed);
                }
                else
                {
                    this.markScores(255,this.tensAllowed);
                }
            }
            if(GameState.session.typeAt(this.idx)==GameState.colUnits+2)
            {
                this.unitsFilter=GameState.session.valueAt(this.idx);
                if(this.unitsFilter!=0)
                {
                    this.markScores(this.unitsFilter,this.unitsAllowed);
                }
                else
                {
                    this.markScores(255,this.unitsAllowed);
                }
            }
            if(GameState.session.typeAt(this.idx)==GameState.colDigitSum+2)
            {
                this.digitSumFilter=GameState.session.valueAt(this.idx);
                if(this.digitSumFilter!=0)
                {
                    this.markScores(this.digitSumFilter,this.digitSumAllowed);
                }
                else
                {
                    this.markScores(255,this.digitSumAllowed);
                }
            }
            if(GameState.session.typeAt(this.idx)==GameState.colGroup+2)
            {
                this.groupFilter=GameState.session.valueAt(this.idx);
                if(this.groupFilter!=0)
                {
                    this.markScores(this.groupFilter,this.groupAllowed);
                }
                else
                {
                    this.markScores(255,this.groupAllowed);
                }
            }
            if(GameState.session.typeAt(this.idx)==GameState.colDiagonal+2)
            {
                this.diagonalFilter=GameState.session.valueAt(this.idx);
                if(this.diagonalFilter!=0)
                {
                    this.markScores(this.diagonalFilter,this.diagonalAllowed);
                }
                else
                {
                    this.markScores(255,this.diagonalAllowed);
                }
            }
            if(GameState.session.typeAt(this.idx)==GameState.indexS+2)
            {
                this.runFilter=GameState.session.valueAt(this.idx);
                if(this.runFilter!=0)
                {
                    this.markScores(this.runFilter,this.runAllowed);
                }
                else
                {
                    this.markScores(255,this.runAllowed);
                }
            }
            if(GameState.session.typeAt(this.idx)==GameState.indexU+2)
            {
                this.neighbourFilter=GameState.session.valueAt(this.idx);
                if(this.neighbourFilter!=0)
                {
                    this.markScores(this.neighbourFilter,this.neighbourAllowed);
                }
                else
                {
                    this.markScores(255,this.neighbourAllowed);
                }
                this.scorer.initNeighbours(this.neighbourMasks);
            }
            // Gap-constraint entry: an inclusive range of gap sizes for each slot, where -1 means
            // open.
            if(GameState.session.typeAt(this.idx)==GameState.indexV+2)
            {
                ConstraintInfo contInfo
                =(ConstraintInfo)GameState.session.entries.elementAt(this.idx);
                this.slotsUsed=contInfo.count;
                this.constrainedSlots=contInfo.count;
                // lastUsed ends as one past the last slot with any bound. Bounds on slots 0 and 2
                // only give 3, so slot 1 is then constrained to the open range 0..43 and still
                // needs a gap of its own.
                int lastUsed=0;
                this.innerIdx=0;
                while(this.innerIdx<5)
                {
                    if(contInfo.ranges[this.innerIdx][0]!=-1||contInfo.ranges[this.innerIdx][1]!=-1)
                    {
                        lastUsed=this.innerIdx+1;
                    }
                    ++this.innerIdx;
                }
                if(lastUsed!=this.constrainedSlots)
                {
                    this.constrainedSlots=lastUsed;
                    this.slotsUsed=lastUsed;
                }
                // 43 is the widest possible gap: six numbers from 1 to 49 leave at most 49 - 1 - 5
                // = 43 skipped numbers. Unconstrained slots start with all five gap bits (31) set,
                // so they never block checkGaps.
                this.innerIdx=0;
                while(this.innerIdx<5)
                {
                    this.constraintRanges[this.innerIdx][0]=0;
                    this.constraintRanges[this.innerIdx][1]=43;
                    this.gapFlags[this.innerIdx]=31;
                    ++this.innerIdx;
                }
                // Constrained slots start with no gaps flagged. The loops set bits as gaps fall in
                // range.
                this.innerIdx=0;
                while(this.innerIdx<this.slotsUsed)
                {
                    this.constraintRanges[this.innerIdx][0]=contInfo.ranges[this.innerIdx][0];
                    this.constraintRanges[this.innerIdx][1]=contInfo.ranges[this.innerIdx][1];
                    if(this.constraintRanges[this.innerIdx][1]==-1)
                    {
                        this.constraintRanges[this.innerIdx][1]=43;
                    }
                    if(this.constraintRanges[this.innerIdx][0]==-1)
                    {
                        this.constraintRanges[this.innerIdx][0]=0;
                    }
                    this.gapFlags[this.innerIdx]=0;
                    ++this.innerIdx;
                }
                // Each range becomes a bit mask of allowed gap sizes. A range of 2..4 gives bits
                // 2, 3 and 4, which is 28.
                for(this.innerIdx=0; this.innerIdx<5;++this.innerIdx)
                {
                    int innerGap=this.constraintRanges[this.innerIdx][0];
                    while(innerGap<=this.constraintRanges[this.innerIdx][1])
                    {
                        this.rangeMasks[this.innerIdx]|=1L<<innerGap;
                        ++innerGap;
                    }
                }
                // The pair limits do not depend on the entry, but they are built only here, and
                // checkGaps reads them only when slots are in force.
                this.buildPairScores();
            }
            // Each inclusive range marks its sums, and ranges may overlap. The bounds must lie
            // within 0..279.
            if(GameState.session.typeAt(this.idx)==GameState.indexT+2)
            {
                RangeInfo sumInfo=(RangeInfo)GameState.session.entries.elementAt(this.idx);
                this.rangeCount=sumInfo.count();
                int sum=0;
                if(this.rangeCount!=0)
                {
                    for(this.innerIdx=0; this.innerIdx<this.rangeCount;++this.innerIdx)
                    {
                        sum=sumInfo.counts[this.innerIdx][0];
                        while(sum<=sumInfo.counts[this.innerIdx][1])
                        {
                            this.sumAllowed[sum]=1;
                            ++sum;
                        }
                    }
                }
                else
                {
                    for(this.innerIdx=0; this.innerIdx<280;++this.innerIdx)
                    {
                        this.sumAllowed[this.innerIdx]=1;
                    }
                }
            }
            // ResultSetC rows fill bitmapsA, and seven hit-count ranges fill rangeLimits. A lower
            // bound of -1 needs no change, since no count is below 0.
            if(GameState.session.typeAt(this.idx)==GameState.indexW+2||GameState.session.typeAt(this.idx)==GameState.indexX+2)
            {
                ResultSetC resultSet=(ResultSetC)GameState.session.entries.elementAt(this.idx);
                this.bitmapCount=resultSet.rowCount;
                for(this.innerIdx=0; this.innerIdx<this.bitmapCount;++this.innerIdx)
                {
                    this.bitmapsA[this.innerIdx]=resultSet.rows[this.innerIdx];
                }
                this.innerIdx=0;
                while(this.innerIdx<7)
                {
                    this.rangeLimits[this.innerIdx][0]=resultSet.counts[this.innerIdx][0];
                    this.rangeLimits[this.innerIdx][1]=resultSet.counts[this.innerIdx][1];
                    if(this.rangeLimits[this.innerIdx][1]==-1)
                    {
                        this.rangeLimits[this.innerIdx][1]=255;
                    }
                    ++this.innerIdx;
                }
            }
            // BoundInfo rows fill bitmapsB, and their type masks fill limitsB; at most 99 rows
            // fit.
            if(GameState.session.typeAt(this.idx)==GameState.indexY+2||GameState.session.typeAt(this.idx)==GameState.indexZ+2)
            {
                BoundInfo boundInfo=(BoundInfo)GameState.session.entries.elementAt(this.idx);
                this.bitmapCountB=boundInfo.rowCount;
                for(this.innerIdx=0; this.innerIdx<this.bitmapCountB;++this.innerIdx)
                {
                    this.bitmapsB[this.innerIdx]=boundInfo.rows[this.innerIdx];
                    this.limitsB[this.innerIdx]=boundInfo.typeMasks[this.innerIdx];
                }
            }
            // Tickets and values fill patterns and patternBits, so at most 16 tickets and five
            // values fit.
            if(GameState.session.typeAt(this.idx)==GameState.indexBa+2)
            {
                GroupInfo groupInfo=(GroupInfo)GameState.session.entries.elementAt(this.idx);
                this.patternCount=groupInfo.getTicketCount();
                this.patternBitCount=groupInfo.bitCount();
                for(this.innerIdx=0; this.innerIdx<this.patternCount;++this.innerIdx)
                {
                    this.patterns[this.innerIdx]=groupInfo.getTickets()[this.innerIdx];
                }
                for(this.innerIdx=0; this.innerIdx<this.patternBitCount;++this.innerIdx)
                {
                    this.patternBits[this.innerIdx]=groupInfo.getValues()[this.innerIdx];
                }
            }
            ++this.idx;
        }
        // Default masks apply when the session sets none, and also when it sets one to zero.
        if(this.parityMask==0)
        {
            this.parityMask=255;
        }
        if(this.highMask==0)
        {
            this.highMask=255;
        }
        if(this.specialMask==0)
        {
            this.specialMask=255;
        }
        // A zero filter allows every score, overriding what markScores(255) left in the table. The
        // matching tensScore to diagonalScore is then never computed and stays 0, which the all-ones table
        // accepts.
        for(this.idx=0; this.idx<26;++this.idx)
        {
            if(this.tensFilter==0)
            {
                this.tensAllowed[this.idx]=1;
            }
            if(this.unitsFilter==0)
            {
                this.unitsAllowed[this.idx]=1;
            }
            if(this.digitSumFilter==0)
            {
                this.digitSumAllowed[this.idx]=1;
            }
            if(this.groupFilter==0)
            {
                this.groupAllowed[this.idx]=1;
            }
            if(this.diagonalFilter==0)
            {
                this.diagonalAllowed[this.idx]=1;
            }
            if(this.runFilter==0)
            {
                this.runAllowed[this.idx]=1;
            }
            if(this.neighbourFilter==0)
            {
                this.neighbourAllowed[this.idx]=1;
            }
        }
        // Repeats the in-loop default for sessions that have no sum entry at all.
        if(this.rangeCount==0)
        {
            for(this.idx=0; this.idx<280;++this.idx)
            {
                this.sumAllowed[this.idx]=1;
            }
        }
        // The numbers BitCounter yields for the session id are the candidates. Each gets its stats
        // row labelled and its tally reset; rows of other numbers are not touched here.
        BitCounter playDraw=new BitCounter(GameState.session.getId());
        this.numberCount=playDraw.numbers.size();
        for(this.idx=0; this.idx<this.numberCount;++this.idx)
        {
            this.numberStats[((Integer)playDraw.numbers.elementAt(this.idx)).intValue()][0]=((Integer)playDraw.numbers.elementAt(this.idx)).intValue();
            this.numberStats[((Integer)playDraw.numbers.elementAt(this.idx)).intValue()][1]=0;
        }
        // complementMasks[0] is never set, so removal always goes through a candidate's own entry.
        this.singleMasks[0]=1L;
        for(this.idx=1; this.idx<GameState.maxSlots;++this.idx)
        {
            this.singleMasks[this.idx]=1L<<this.idx;
            this.complementMasks[this.idx]=~this.singleMasks[this.idx];
            // sortedNumbers is one-based, so the loop indexes can run from 1 to numberCount.
            if(this.idx<=this.numberCount)
            {
                this.sortedNumbers[this.idx]=((Integer)playDraw.numbers.elementAt(this.idx-1)).intValue();
                continue;
            }
            this.sortedNumbers[this.idx]=0;
        }
        if(this.saveResults)
        {
            this.openRecords();
        }
        GameState.initTables();
        // With ten numbers, first runs from 1 to 5, second up to 6, and so on, with sixth up to
        // 10.
        this.firstLimit=this.numberCount-5;
        this.secondLimit=this.numberCount-4;
        this.thirdLimit=this.numberCount-3;
        this.fourthLimit=this.numberCount-2;
        this.fifthLimit=this.numberCount-1;
        // A non-empty config comment selects the packed path. The stored codes are expanded
        // instead of searched, and run returns before its own bookkeeping, which emitPackedCombos
        // does itself. With no codes, nothing is written, closed or recorded.
        if(GameState.config.getComment().length()>0)
        {
            this.savedMethod=GameState.config.getMethod();
            if(this.packedCodes.size()>0)
            {
                this.emitPackedCombos();
            }
            return;
        }
        // Six nested loops walk every 6-number combination, updating the filter state incrementally.
        this.first=1;
        while(this.first<=this.firstLimit)
        {
            // Every level adds its number to currentMask, the feature sums, the bucket counts,
            // runningSum, the hit counters and the gap flags, and takes exactly the same back out
            // after its inner loop. run never resets paritySum to specialSum, the buckets, runningSum
            // or currentMask. It relies on this balance to leave them at zero for the next run,
            // including after a stop.
            this.currentMask|=this.singleMasks[this.sortedNumbers[this.first]];
            // groupMasks[0] can only hold pick 0 itself, since currentMask has nothing else in it
            // yet.
            this.pickedNumbers[0]=this.sortedNumbers[this.first];
            this.groupMasks[0]=this.neighbourMasks[this.pickedNumbers[0]]&this.currentMask;
            this.groupMasks[0]|=this.singleMasks[this.pickedNumbers[0]];
            this.paritySum+=GameState.table[this.sortedNumbers[this.first]][GameState.colParity];
            this.highSum+=GameState.table[this.sortedNumbers[this.first]][GameState.colHigh];
            this.specialSum+=GameState.table[this.sortedNumbers[this.first]][GameState.colSpecial];
            ++this.tensBuckets[GameState.table[this.sortedNumbers[this.first]][GameState.colTens]];
            ++this.unitsBuckets[GameState.table[this.sortedNumbers[this.first]][GameState.colUnits]];
            ++this.digitSumBuckets[GameState.table[this.sortedNumbers[this.first]][GameState.colDigitSum]];
            ++this.groupBuckets[GameState.table[this.sortedNumbers[this.first]][GameState.colGroup]];
            ++this.diagonalBuckets[GameState.table[this.sortedNumbers[this.first]][GameState.colDiagonal]];
            this.runningSum+=this.sortedNumbers[this.first];
            // Each row containing the new number gains a hit. The matching loop with -- takes the
            // hit back when the number leaves.
            for(this.idx=0; this.idx<this.bitmapCount;++this.idx)
            {
                if((this.bitmapsA[this.idx]&this.singleMasks[this.sortedNumbers[this.first]])==0)
                    continue;
                ++this.hitsA[this.idx];
            }
            for(this.idx=0; this.idx<this.bitmapCountB;++this.idx)
            {
                if((this.bitmapsB[this.idx]&this.singleMasks[this.sortedNumbers[this.first]])==0)
                    continue;
                ++this.hitsB[this.idx];
            }
            this.second=this.first+1;
            while(this.second<=this.secondLimit)
            {
                this.currentMask|=this.singleMasks[this.sortedNumbers[this.second]];
                this.pickedNumbers[1]=this.sortedNumbers[this.second];
                this.groupMasks[1]=this.neighbourMasks[this.pickedNumbers[1]]&this.currentMask;
                this.groupMasks[1]|=this.singleMasks[this.pickedNumbers[1]];
                this.paritySum+=GameState.table[this.sortedNumbers[this.second]][GameState.colParity];
                this.highSum+=GameState.table[this.sortedNumbers[this.second]][GameState.colHigh];
                this.specialSum+=GameState.table[this.sortedNumbers[this.second]][GameState.colSpecial];
                ++this.tensBuckets[GameState.table[this.sortedNumbers[this.second]][GameState.colTens]];
                ++this.unitsBuckets[GameState.table[this.sortedNumbers[this.second]][GameState.colUnits]];
                ++this.digitSumBuckets[GameState.table[this.sortedNumbers[this.second]][GameState.colDigitSum]];
                ++this.groupBuckets[GameState.table[this.sortedNumbers[this.second]][GameState.colGroup]];
                ++this.diagonalBuckets[GameState.table[this.sortedNumbers[this.second]][GameState.colDiagonal]];
                this.runningSum+=this.sortedNumbers[this.second];
                // gapBits bit 0 concerns picks 0 and 1: it is cleared, then set when the two
                // values are consecutive.
                this.gapBits&=30;
                this.gapBits|=this.sortedNumbers[this.first]==this.sortedNumbers[this.second]-1?1:0;
                // Every constrained slot whose range holds this gap size gets bit 0.
                this.gaps[0]=this.sortedNumbers[this.second]-this.sortedNumbers[this.first]-1;
                this.idx=0;
                while(this.idx<this.constrainedSlots)
                {
                    if((this.rangeMasks[this.idx]&this.singleMasks[this.gaps[0]])!=0)
                    {
                        this.gapFlags[this.idx]|=1;
                    }
                    ++this.idx;
                }
                for(this.idx=0; this.idx<this.bitmapCount;++this.idx)
                {
                    if((this.bitmapsA[this.idx]&this.singleMasks[this.sortedNumbers[this.second]])==0)
                        continue;
                    ++this.hitsA[this.idx];
                }
                for(this.idx=0; this.idx<this.bitmapCountB;++this.idx)
                {
                    if((this.bitmapsB[this.idx]&this.singleMasks[this.sortedNumbers[this.second]])==0)
                        continue;
                    ++this.hitsB[this.idx];
                }
                this.third=this.second+1;
                while(this.third<=this.thirdLimit)
                {
                    // The stop check sits at the top of the third level, before the third number
                    // is added. Setting first, second and third to their limits and breaking lets
                    // the second and first levels run their undo steps and then exit, so the
                    // running state still returns to zero.
                    if(this.stopRequested)
                    {
                        this.first=this.firstLimit;
                        this.second=this.secondLimit;
                        this.third=this.thirdLimit;
                        break;
                    }
                    this.currentMask|=this.singleMasks[this.sortedNumbers[this.third]];
                    this.pickedNumbers[2]=this.sortedNumbers[this.third];
                    this.groupMasks[2]=this.neighbourMasks[this.pickedNumbers[2]]&this.currentMask;
                    this.groupMasks[2]|=this.singleMasks[this.pickedNumbers[2]];
                    this.paritySum+=GameState.table[this.sortedNumbers[this.third]][GameState.colParity];
                    this.highSum+=GameState.table[this.sortedNumbers[this.third]][GameState.colHigh];
                    this.specialSum+=GameState.table[this.sortedNumbers[this.third]][GameState.colSpecial];
                    ++this.tensBuckets[GameState.table[this.sortedNumbers[this.third]][GameState.colTens]];
                    ++this.unitsBuckets[GameState.table[this.sortedNumbers[this.third]][GameState.colUnits]];
                    ++this.digitSumBuckets[GameState.table[this.sortedNumbers[this.third]][GameState.colDigitSum]];
                    ++this.groupBuckets[GameState.table[this.sortedNumbers[this.third]][GameState.colGroup]];
                    ++this.diagonalBuckets[GameState.table[this.sortedNumbers[this.third]][GameState.colDiagonal]];
                    this.runningSum+=this.sortedNumbers[this.third];
                    // Masks 29, 27, 23 and 15 at the deeper levels each clear just that level's
                    // bit; for example, 29 is 0b11101.
                    this.gapBits&=29;
                    this.gapBits|=this.sortedNumbers[this.third]==this.sortedNumbers[this.second]+1?2:0;
                    this.gaps[1]=this.sortedNumbers[this.third]-this.sortedNumbers[this.second]-1;
                    this.idx=0;
                    while(this.idx<this.constrainedSlots)
                    {
                        if((this.rangeMasks[this.idx]&this.singleMasks[this.gaps[1]])!=0)
                        {
                            this.gapFlags[this.idx]|=2;
                        }
                        ++this.idx;
                    }
                    for(this.idx=0; this.idx<this.bitmapCount;++this.idx)
                    {
                        if((this.bitmapsA[this.idx]&this.singleMasks[this.sortedNumbers[this.third]])==0)
                            continue;
                        ++this.hitsA[this.idx];
                    }
                    for(this.idx=0; this.idx<this.bitmapCountB;++this.idx)
                    {
                        if((this.bitmapsB[this.idx]&this.singleMasks[this.sortedNumbers[this.third]])==0)
                            continue;
                        ++this.hitsB[this.idx];
                    }
                    this.fourth=this.third+1;
                    while(this.fourth<=this.fourthLimit)
                    {
                        this.currentMask|=this.singleMasks[this.sortedNumbers[this.fourth]];
                        this.pickedNumbers[3]=this.sortedNumbers[this.fourth];
                        this.groupMasks[3]=this.neighbourMasks[this.pickedNumbers[3]]&this.currentMask;
                        this.groupMasks[3]|=this.singleMasks[this.pickedNumbers[3]];
                        this.paritySum+=GameState.table[this.sortedNumbers[this.fourth]][GameState.colParity];
                        this.highSum+=GameState.table[this.sortedNumbers[this.fourth]][GameState.colHigh];
                        this.specialSum+=GameState.table[this.sortedNumbers[this.fourth]][GameState.colSpecial];
                        ++this.tensBuckets[GameState.table[this.sortedNumbers[this.fourth]][GameState.colTens]];
                        ++this.unitsBuckets[GameState.table[this.sortedNumbers[this.fourth]][GameState.colUnits]];
                        ++this.digitSumBuckets[GameState.table[this.sortedNumbers[this.fourth]][GameState.colDigitSum]];
                        ++this.groupBuckets[GameState.table[this.sortedNumbers[this.fourth]][GameState.colGroup]];
                        ++this.diagonalBuckets[GameState.table[this.sortedNumbers[this.fourth]][GameState.colDiagonal]];
                        this.runningSum+=this.sortedNumbers[this.fourth];
                        this.gapBits&=27;
                        this.gapBits|=this.sortedNumbers[this.fourth]==this.sortedNumbers[this.third]+1?4:0;
                        this.gaps[2]=this.sortedNumbers[this.fourth]-this.sortedNumbers[this.third]-1;
                        this.idx=0;
                        while(this.idx<this.constrainedSlots)
                        {
                            if((this.rangeMasks[this.idx]&this.singleMasks[this.gaps[2]])!=0)
                            {
                                this.gapFlags[this.idx]|=4;
                            }
                            ++this.idx;
                        }
                        for(this.idx=0; this.idx<this.bitmapCount;++this.idx)
                        {
                            if((this.bitmapsA[this.idx]&this.singleMasks[this.sortedNumbers[this.fourth]])==0)
                                continue;
                            ++this.hitsA[this.idx];
                        }
                        for(this.idx=0; this.idx<this.bitmapCountB;++this.idx)
                        {
                            if((this.bitmapsB[this.idx]&this.singleMasks[this.sortedNumbers[this.fourth]])==0)
                                continue;
                            ++this.hitsB[this.idx];
                        }
                        this.fifth=this.fourth+1;
                        while(this.fifth<=this.fifthLimit)
                        {
                            this.currentMask|=this.singleMasks[this.sortedNumbers[this.fifth]];
                            // The fifth and sixth groupMasks are only read by checkGroups, which
                            // returns early when neighbourFilter is zero.
                            if(this.neighbourFilter>0)
                            {
                                this.pickedNumbers[4]=this.sortedNumbers[this.fifth];
                                this.groupMasks[4]=this.neighbourMasks[this.pickedNumbers[4]]&this.currentMask;
                                this.groupMasks[4]|=this.singleMasks[this.pickedNumbers[4]];
                            }
                            this.paritySum+=GameState.table[this.sortedNumbers[this.fifth]][GameState.colParity];
                            this.highSum+=GameState.table[this.sortedNumbers[this.fifth]][GameState.colHigh];
                            this.specialSum+=GameState.table[this.sortedNumbers[this.fifth]][GameState.colSpecial];
                            ++this.tensBuckets[GameState.table[this.sortedNumbers[this.fifth]][GameState.colTens]];
                            ++this.unitsBuckets[GameState.table[this.sortedNumbers[this.fifth]][GameState.colUnits]];
                            ++this.digitSumBuckets[GameState.table[this.sortedNumbers[this.fifth]][GameState.colDigitSum]];
                            ++this.groupBuckets[GameState.table[this.sortedNumbers[this.fifth]][GameState.colGroup]];
                            ++this.diagonalBuckets[GameState.table[this.sortedNumbers[this.fifth]][GameState.colDiagonal]];
                            this.runningSum+=this.sortedNumbers[this.fifth];
                            this.gapBits&=23;
                            this.gapBits|=this.sortedNumbers[this.fifth]==this.sortedNumbers[this.fourth]+1?8:0;
                            this.gaps[3]=this.sortedNumbers[this.fifth]-this.sortedNumbers[this.fourth]-1;
                            this.idx=0;
                            while(this.idx<this.constrainedSlots)
                            {
                                if((this.rangeMasks[this.idx]&this.singleMasks[this.gaps[3]])!=0)
                                {
                                    this.gapFlags[this.idx]|=8;
                                }
                                ++this.idx;
                            }
                            for(this.idx=0; this.idx<this.bitmapCount;++this.idx)
                            {
                                if((this.bitmapsA[this.idx]&this.singleMasks[this.sortedNumbers[this.fifth]])==0)
                                    continue;
                                ++this.hitsA[this.idx];
                            }
                            for(this.idx=0; this.idx<this.bitmapCountB;++this.idx)
                            {
                                if((this.bitmapsB[this.idx]&this.singleMasks[this.sortedNumbers[this.fifth]])==0)
                                    continue;
                                ++this.hitsB[this.idx];
                            }
                            this.sixth=this.fifth+1;
                            while(this.sixth<=this.numberCount)
                            {
                                this.currentMask|=this.singleMasks[this.sortedNumbers[this.sixth]];
                                if(this.neighbourFilter>0)
                                {
                                    this.pickedNumbers[5]=this.sortedNumbers[this.sixth];
                                    this.groupMasks[5]=this.neighbourMasks[this.pickedNumbers[5]]&this.currentMask;
                                    this.groupMasks[5]|=this.singleMasks[this.pickedNumbers[5]];
                                }
                                this.paritySum+=GameState.table[this.sortedNumbers[this.sixth]][GameState.colParity];
                                this.highSum+=GameState.table[this.sortedNumbers[this.sixth]][GameState.colHigh];
                                this.specialSum+=GameState.table[this.sortedNumbers[this.sixth]][GameState.colSpecial];
                                ++this.tensBuckets[GameState.table[this.sortedNumbers[this.sixth]][GameState.colTens]];
                                ++this.unitsBuckets[GameState.table[this.sortedNumbers[this.sixth]][GameState.colUnits]];
                                ++this.digitSumBuckets[GameState.table[this.sortedNumbers[this.sixth]][GameState.colDigitSum]];
                                ++this.groupBuckets[GameState.table[this.sortedNumbers[this.sixth]][GameState.colGroup]];
                                ++this.diagonalBuckets[GameState.table[this.sortedNumbers[this.sixth]][GameState.colDiagonal]];
                                this.runningSum+=this.sortedNumbers[this.sixth];
                                // At the sixth level all five adjacency bits are current, so
                                // gapBits is the complete mask for runScores.
                                this.gapBits&=15;
                                if(this.sortedNumbers[this.sixth]==this.sortedNumbers[this.fifth]+1)
                                {
                                    this.gapBits|=16;
                                }
                                this.gaps[4]=this.sortedNumbers[this.sixth]-this.sortedNumbers[this.fifth]-1;
                                this.idx=0;
                                while(this.idx<this.constrainedSlots)
                                {
                                    if((this.rangeMasks[this.idx]&this.singleMasks[this.gaps[4]])!=0)
                                    {
                                        this.gapFlags[this.idx]|=16;
                                    }
                                    ++this.idx;
                                }
                                for(this.idx=0; this.idx<this.bitmapCount;++this.idx)
                                {
                                    if((this.bitmapsA[this.idx]&this.singleMasks[this.sortedNumbers[this.sixth]])==0)
                                        continue;
                                    ++this.hitsA[this.idx];
                                }
                                // The histogram is rebuilt only here, once hitsA includes all six
                                // picks. A row holds at most six picks, so seven slots suffice.
                                for(this.idx=0; this.idx<=6;++this.idx)
                                {
                                    this.histogram[this.idx]=0;
                                }
                                for(this.idx=0; this.idx<this.bitmapCount;++this.idx)
                                {
                                    ++this.histogram[this.hitsA[this.idx]];
                                }
                                for(this.idx=0; this.idx<this.bitmapCountB;++this.idx)
                                {
                                    if((this.bitmapsB[this.idx]&this.singleMasks[this.sortedNumbers[this.sixth]])==0)
                                        continue;
                                    ++this.hitsB[this.idx];
                                }
                                // Each filter that passes bumps its counter; only combinations passing all are kept.
                                block13:
                                {
                                    // Each stage passed increments its GameState.slots counter
                                    // before the next test, so each counter ends up counting
                                    // combinations that passed that filter and all earlier ones.
                                    // Breaking out of block12 or block13 leads to the same undo
                                    // steps. Example: a parityMask of 12 (0b1100) accepts parity
                                    // sums 2 and 3 only.
                                    if((this.parityMask&this.singleMasks[this.paritySum])!=0L)
                                    {
                                        block12:
                                        {
                                            ++GameState.slots[GameState.colParity];
                                            if((this.highMask&this.singleMasks[this.highSum])==0L)
                                                break block12;
                                            ++GameState.slots[GameState.colHigh];
                                            if((this.specialMask&this.singleMasks[this.specialSum])==0L)
                                                break block13;
                                            ++GameState.slots[GameState.colSpecial];
                                            if(this.sumAllowed[this.runningSum]!=1)
                                                break block13;
                                            ++GameState.slots[GameState.indexT];
                                            if(this.tensFilter!=0)
                                            {
                                                // Example: tens values 1, 1, 1, 2, 2, 4 fill the
                                                // buckets as 0, 3, 2, 0, 1 and score 0 + 4 + 1 + 0 +
                                                // 0 = 5.
                                                this.tensScore=this.squares[this.tensBuckets[0]]+this.squares[this.tensBuckets[1]]+this.squares[this.tensBuckets[2]]+this.squares[this.tensBuckets[3]]+this.squares[this.tensBuckets[4]];
                                            }
                                            if(this.tensAllowed[this.tensScore]!=1)
                                                break block13;
                                            ++GameState.slots[GameState.colTens];
                                            if(this.unitsFilter!=0)
                                            {
                                                this.unitsScore=this.squares[this.unitsBuckets[0]]+this.squares[this.unitsBuckets[1]]+this.squares[this.unitsBuckets[2]]+this.squares[this.unitsBuckets[3]]+this.squares[this.unitsBuckets[4]]+this.squares[this.unitsBuckets[5]]+this.squares[this.unitsBuckets[6]]+this.squares[this.unitsBuckets[7]]+this.squares[this.unitsBuckets[8]]+this.squares[this.unitsBuckets[9]];
                                            }
                                            if(this.unitsAllowed[this.unitsScore]!=1)
                                                break block13;
                                            ++GameState.slots[GameState.colUnits];
                                            if(this.digitSumFilter!=0)
                                            {
                                                this.digitSumScore=this.squares[this.digitSumBuckets[0]]+this.squares[this.digitSumBuckets[1]]+this.squares[this.digitSumBuckets[2]]+this.squares[this.digitSumBuckets[3]]+this.squares[this.digitSumBuckets[4]]+this.squares[this.digitSumBuckets[5]]+this.squares[this.digitSumBuckets[6]]+this.squares[this.digitSumBuckets[7]]+this.squares[this.digitSumBuckets[8]]+this.squares[this.digitSumBuckets[9]];
                                            }
                                            if(this.digitSumAllowed[this.digitSumScore]!=1)
                                                break block13;
                                            ++GameState.slots[GameState.colDigitSum];
                                            if(this.groupFilter!=0)
                                            {
                                                this.groupScore=this.squares[this.groupBuckets[0]]+this.squares[this.groupBuckets[1]]+this.squares[this.groupBuckets[2]]+this.squares[this.groupBuckets[3]]+this.squares[this.groupBuckets[4]]+this.squares[this.groupBuckets[5]]+this.squares[this.groupBuckets[6]]+this.squares[this.groupBuckets[7]]+this.squares[this.groupBuckets[8]]+this.squares[this.groupBuckets[9]]+this.squares[this.groupBuckets[10]]+this.squares[this.groupBuckets[11]]+this.squares[this.groupBuckets[12]];
                                            }
                                            if(this.groupAllowed[this.groupScore]!=1)
                                                break block13;
                                            ++GameState.slots[GameState.colGroup];
                                            if(this.diagonalFilter!=0)
                                            {
                                                this.diagonalScore=this.squares[this.diagonalBuckets[0]]+this.squares[this.diagonalBuckets[1]]+this.squares[this.diagonalBuckets[2]]+this.squares[this.diagonalBuckets[3]]+this.squares[this.diagonalBuckets[4]]+this.squares[this.diagonalBuckets[5]]+this.squares[this.diagonalBuckets[6]]+this.squares[this.diagonalBuckets[7]]+this.squares[this.diagonalBuckets[8]]+this.squares[this.diagonalBuckets[9]]+this.squares[this.diagonalBuckets[10]]+this.squares[this.diagonalBuckets[11]]+this.squares[this.diagonalBuckets[12]]+this.squares[this.diagonalBuckets[13]];
                                            }
                                            if(this.diagonalAllowed[this.diagonalScore]!=1)
                                                break block13;
                                            ++GameState.slots[GameState.colDiagonal];
                                            // Example: picks 5, 6, 7, 20, 30, 31 give gapBits
                                            // 0b10011 and a run score of 5.
                                            if(this.runAllowed[this.runScores[this.gapBits]]!=1)
                                                break block13;
                                            ++GameState.slots[GameState.indexS];
                                            this.passesRanges=true;
                                            // Without a ResultSetC entry, the histogram test is
                                            // skipped.
                                            if(this.bitmapCount>0)
                                            {
                                                this.idx=0;
                                                while(this.idx<=6)
                                                {
                                                    // Setting idx to 6 ends the scan after the
                                                    // increment.
                                                    if(this.histogram[this.idx]<this.rangeLimits[this.idx][0]||this.histogram[this.idx]>this.rangeLimits[this.idx][1])
                                                    {
                                                        this.passesRanges=false;
                                                        this.idx=6;
                                                    }
                                                    ++this.idx;
                                                }
                                            }
                                            if(!this.passesRanges)
                                                break block13;
                                            ++GameState.slots[GameState.indexW];
                                            // Every BoundInfo row must have its hit count allowed;
                                            // with no rows the test passes. A limit of 0b1100
                                            // accepts rows that share 2 or 3 numbers.
                                            this.passesBounds=true;
                                            this.idx=0;
                                            while(this.idx<this.bitmapCountB)
                                            {
                                                if((this.limitsB[this.idx]&this.singleMasks[this.hitsB[this.idx]])==0)
                                                {
                                                    this.passesBounds=false;
                                                    this.idx=this.bitmapCountB;
                                                }
                                                ++this.idx;
                                            }
                                            if(!this.passesBounds)
                                                break block13;
                                            ++GameState.slots[GameState.indexY];
                                            // The method-based checks come last, so they run only
                                            // for combinations that passed every table lookup
                                            // above.
                                            if(!this.checkGaps())
                                                break block13;
                                            ++GameState.slots[GameState.indexV];
                                            if(!this.checkGroups())
                                                break block13;
                                            ++GameState.slots[GameState.indexU];
                                            if(!this.passesPatterns(this.currentMask))
                                                break block13;
                                            ++GameState.slots[GameState.indexBa];
                                            // The stored value is the mask of the six numbers, and
                                            // each of those numbers' tallies in numberStats grows
                                            // by one.
                                            this.resultBuffer[this.resultCount]=this.currentMask;
                                            this.numberStats[this.sortedNumbers[this.first]][1]++;
                                            this.numberStats[this.sortedNumbers[this.second]][1]++;
                                            this.numberStats[this.sortedNumbers[this.third]][1]++;
                                            this.numberStats[this.sortedNumbers[this.fourth]][1]++;
                                            this.numberStats[this.sortedNumbers[this.fifth]][1]++;
                                            this.numberStats[this.sortedNumbers[this.sixth]][1]++;
                                            ++this.resultCount;
                                            this.hits+=1L;
                                        }
                                    }
                                }
                                // Undoing the sixth pick mirrors its adding exactly. gaps[4] still
                                // holds this pick's gap, so bit 4 is cleared with 15 only in the
                                // slots where it was set. gapBits needs no undo, since the next
                                // sixth pick rewrites bit 4.
                                this.currentMask&=this.complementMasks[this.sortedNumbers[this.sixth]];
                                this.paritySum-=GameState.table[this.sortedNumbers[this.sixth]][GameState.colParity];
                                this.highSum-=GameState.table[this.sortedNumbers[this.sixth]][GameState.colHigh];
                                this.specialSum-=GameState.table[this.sortedNumbers[this.sixth]][GameState.colSpecial];
                                --this.tensBuckets[GameState.table[this.sortedNumbers[this.sixth]][GameState.colTens]];
                                --this.unitsBuckets[GameState.table[this.sortedNumbers[this.sixth]][GameState.colUnits]];
                                --this.digitSumBuckets[GameState.table[this.sortedNumbers[this.sixth]][GameState.colDigitSum]];
                                --this.groupBuckets[GameState.table[this.sortedNumbers[this.sixth]][GameState.colGroup]];
                                --this.diagonalBuckets[GameState.table[this.sortedNumbers[this.sixth]][GameState.colDiagonal]];
                                this.runningSum-=this.sortedNumbers[this.sixth];
                                for(this.idx=0; this.idx<this.bitmapCount;++this.idx)
                                {
                                    if((this.bitmapsA[this.idx]&this.singleMasks[this.sortedNumbers[this.sixth]])==0)
                                        continue;
                                    --this.hitsA[this.idx];
                                }
                                for(this.idx=0; this.idx<this.bitmapCountB;++this.idx)
                                {
                                    if((this.bitmapsB[this.idx]&this.singleMasks[this.sortedNumbers[this.sixth]])==0)
                                        continue;
                                    --this.hitsB[this.idx];
                                }
                                for(this.idx=0; this.idx<this.constrainedSlots;++this.idx)
                                {
                                    if((this.rangeMasks[this.idx]&this.singleMasks[this.gaps[4]])==0)
                                        continue;
                                    this.gapFlags[this.idx]&=15;
                                }
                                // Counted after every combination, kept or not.
                                this.combinations+=1L;
                                // Flushes when the buffer holds 5000 masks. When saving is off the
                                // masks are dropped, but hits and numberStats have already counted
                                // them.
                                if(this.resultCount>this.bufferSize-1)
                                {
                                    if(this.saveResults)
                                    {
                                        this.flushBatch(this.resultBuffer,this.resultCount);
                                    }
                                    this.resultCount=0;
                                }
                                ++this.sixth;
                            }
                            this.currentMask&=~this.singleMasks[this.sortedNumbers[this.fifth]];
                            this.paritySum-=GameState.table[this.sortedNumbers[this.fifth]][GameState.colParity];
                            this.highSum-=GameState.table[this.sortedNumbers[this.fifth]][GameState.colHigh];
                            this.specialSum-=GameState.table[this.sortedNumbers[this.fifth]][GameState.colSpecial];
                            --this.tensBuckets[GameState.table[this.sortedNumbers[this.fifth]][GameState.colTens]];
                            --this.unitsBuckets[GameState.table[this.sortedNumbers[this.fifth]][GameState.colUnits]];
                            --this.digitSumBuckets[GameState.table[this.sortedNumbers[this.fifth]][GameState.colDigitSum]];
                            --this.groupBuckets[GameState.table[this.sortedNumbers[this.fifth]][GameState.colGroup]];
                            --this.diagonalBuckets[GameState.table[this.sortedNumbers[this.fifth]][GameState.colDiagonal]];
                            this.runningSum-=this.sortedNumbers[this.fifth];
                            for(this.idx=0; this.idx<this.bitmapCount;++this.idx)
                            {
                                if((this.bitmapsA[this.idx]&this.singleMasks[this.sortedNumbers[this.fifth]])==0)
                                    continue;
                                --this.hitsA[this.idx];
                            }
                            for(this.idx=0; this.idx<this.bitmapCountB;++this.idx)
                            {
                                if((this.bitmapsB[this.idx]&this.singleMasks[this.sortedNumbers[this.fifth]])==0)
                                    continue;
                                --this.hitsB[this.idx];
                            }
                            // gaps[3] still holds the fifth pick's gap, because the sixth level
                            // writes only gaps[4]. So clearing bit 3 with 23 touches exactly the
                            // slots that set it.
                            for(this.idx=0; this.idx<this.constrainedSlots;++this.idx)
                            {
                                if((this.rangeMasks[this.idx]&this.singleMasks[this.gaps[3]])==0)
                                    continue;
                                this.gapFlags[this.idx]&=23;
                            }
                            ++this.fifth;
                        }
                        this.currentMask&=this.complementMasks[this.sortedNumbers[this.fourth]];
                        this.paritySum-=GameState.table[this.sortedNumbers[this.fourth]][GameState.colParity];
                        this.highSum-=GameState.table[this.sortedNumbers[this.fourth]][GameState.colHigh];
                        this.specialSum-=GameState.table[this.sortedNumbers[this.fourth]][GameState.colSpecial];
                        --this.tensBuckets[GameState.table[this.sortedNumbers[this.fourth]][GameState.colTens]];
                        --this.unitsBuckets[GameState.table[this.sortedNumbers[this.fourth]][GameState.colUnits]];
                        --this.digitSumBuckets[GameState.table[this.sortedNumbers[this.fourth]][GameState.colDigitSum]];
                        --this.groupBuckets[GameState.table[this.sortedNumbers[this.fourth]][GameState.colGroup]];
                        --this.diagonalBuckets[GameState.table[this.sortedNumbers[this.fourth]][GameState.colDiagonal]];
                        this.runningSum-=this.sortedNumbers[this.fourth];
                        for(this.idx=0; this.idx<this.bitmapCount;++this.idx)
                        {
                            if((this.bitmapsA[this.idx]&this.singleMasks[this.sortedNumbers[this.fourth]])==0)
                                continue;
                            --this.hitsA[this.idx];
                        }
                        for(this.idx=0; this.idx<this.bitmapCountB;++this.idx)
                        {
                            if((this.bitmapsB[this.idx]&this.singleMasks[this.sortedNumbers[this.fourth]])==0)
                                continue;
                            --this.hitsB[this.idx];
                        }
                        // The fourth pick's gap stays in gaps[2] through the deeper levels, so
                        // mask 27 clears the bit 2 it set.
                        for(this.idx=0; this.idx<this.constrainedSlots;++this.idx)
                        {
                            if((this.rangeMasks[this.idx]&this.singleMasks[this.gaps[2]])==0)
                                continue;
                            this.gapFlags[this.idx]&=27;
                        }
                        ++this.fourth;
                    }
                    this.currentMask&=this.complementMasks[this.sortedNumbers[this.third]];
                    this.paritySum-=GameState.table[this.sortedNumbers[this.third]][GameState.colParity];
                    this.highSum-=GameState.table[this.sortedNumbers[this.third]][GameState.colHigh];
                    this.specialSum-=GameState.table[this.sortedNumbers[this.third]][GameState.colSpecial];
                    --this.tensBuckets[GameState.table[this.sortedNumbers[this.third]][GameState.colTens]];
                    --this.unitsBuckets[GameState.table[this.sortedNumbers[this.third]][GameState.colUnits]];
                    --this.digitSumBuckets[GameState.table[this.sortedNumbers[this.third]][GameState.colDigitSum]];
                    --this.groupBuckets[GameState.table[this.sortedNumbers[this.third]][GameState.colGroup]];
                    --this.diagonalBuckets[GameState.table[this.sortedNumbers[this.third]][GameState.colDiagonal]];
                    this.runningSum-=this.sortedNumbers[this.third];
                    for(this.idx=0; this.idx<this.bitmapCount;++this.idx)
                    {
                        if((this.bitmapsA[this.idx]&this.singleMasks[this.sortedNumbers[this.third]])==0)
                            continue;
                        --this.hitsA[this.idx];
                    }
                    for(this.idx=0; this.idx<this.bitmapCountB;++this.idx)
                    {
                        if((this.bitmapsB[this.idx]&this.singleMasks[this.sortedNumbers[this.third]])==0)
                            continue;
                        --this.hitsB[this.idx];
                    }
                    // gaps[1] is still the third pick's gap, and mask 29 clears the bit 1 it set.
                    for(this.idx=0; this.idx<this.constrainedSlots;++this.idx)
                    {
                        if((this.rangeMasks[this.idx]&this.singleMasks[this.gaps[1]])==0)
                            continue;
                        this.gapFlags[this.idx]&=29;
                    }
                    ++this.third;
                }
                this.currentMask&=this.complementMasks[this.sortedNumbers[this.second]];
                this.paritySum-=GameState.table[this.sortedNumbers[this.second]][GameState.colParity];
                this.highSum-=GameState.table[this.sortedNumbers[this.second]][GameState.colHigh];
                this.specialSum-=GameState.table[this.sortedNumbers[this.second]][GameState.colSpecial];
                --this.tensBuckets[GameState.table[this.sortedNumbers[this.second]][GameState.colTens]];
                --this.unitsBuckets[GameState.table[this.sortedNumbers[this.second]][GameState.colUnits]];
                --this.digitSumBuckets[GameState.table[this.sortedNumbers[this.second]][GameState.colDigitSum]];
                --this.groupBuckets[GameState.table[this.sortedNumbers[this.second]][GameState.colGroup]];
                --this.diagonalBuckets[GameState.table[this.sortedNumbers[this.second]][GameState.colDiagonal]];
                this.runningSum-=this.sortedNumbers[this.second];
                for(this.idx=0; this.idx<this.bitmapCount;++this.idx)
                {
                    if((this.bitmapsA[this.idx]&this.singleMasks[this.sortedNumbers[this.second]])==0)
                        continue;
                    --this.hitsA[this.idx];
                }
                for(this.idx=0; this.idx<this.bitmapCountB;++this.idx)
                {
                    if((this.bitmapsB[this.idx]&this.singleMasks[this.sortedNumbers[this.second]])==0)
                        continue;
                    --this.hitsB[this.idx];
                }
                // gaps[0] is still the second pick's gap, and mask 30 clears the bit 0 it set. The
                // first pick has no gap of its own to undo.
                for(this.idx=0; this.idx<this.constrainedSlots;++this.idx)
                {
                    if((this.rangeMasks[this.idx]&this.singleMasks[this.gaps[0]])==0)
                        continue;
                    this.gapFlags[this.idx]&=30;
                }
                ++this.second;
            }
            this.currentMask&=this.complementMasks[this.sortedNumbers[this.first]];
            this.paritySum-=GameState.table[this.sortedNumbers[this.first]][GameState.colParity];
            this.highSum-=GameState.table[this.sortedNumbers[this.first]][GameState.colHigh];
            this.specialSum-=GameState.table[this.sortedNumbers[this.first]][GameState.colSpecial];
            --this.tensBuckets[GameState.table[this.sortedNumbers[this.first]][GameState.colTens]];
            --this.unitsBuckets[GameState.table[this.sortedNumbers[this.first]][GameState.colUnits]];
            --this.digitSumBuckets[GameState.table[this.sortedNumbers[this.first]][GameState.colDigitSum]];
            --this.groupBuckets[GameState.table[this.sortedNumbers[this.first]][GameState.colGroup]];
            --this.diagonalBuckets[GameState.table[this.sortedNumbers[this.first]][GameState.colDiagonal]];
            this.runningSum-=this.sortedNumbers[this.first];
            for(this.idx=0; this.idx<this.bitmapCount;++this.idx)
            {
                if((this.bitmapsA[this.idx]&this.singleMasks[this.sortedNumbers[this.first]])==0)
                    continue;
                --this.hitsA[this.idx];
            }
            for(this.idx=0; this.idx<this.bitmapCountB;++this.idx)
            {
                if((this.bitmapsB[this.idx]&this.singleMasks[this.sortedNumbers[this.first]])==0)
                    continue;
                --this.hitsB[this.idx];
            }
            ++this.first;
        }
        // Flushes whatever is left, including the partial batch of a stopped search.
        if(this.resultCount>0)
        {
            if(this.saveResults)
            {
                this.flushBatch(this.resultBuffer,this.resultCount);
            }
            this.resultCount=0;
        }
        // When saving, the sizes record the kept count; after a stop, closeFile overwrites them
        // with -1.
        if(this.saveResults)
        {
            GameState.config.setCompressedSize(this.hits);
            GameState.config.setSize(this.hits);
        }
        // GameState.startTime receives the kept count only when the search finished.
        if(!this.stopRequested)
        {
            GameState.startTime=this.hits;
        }
        // The config gets the stored flag, method 1, a fresh date and the title whether or not the
        // search was stopped.
        GameState.config.setStored(true);
        GameState.config.setMethod(1);
        GameState.config.updateModifiedDate();
        GameState.config.setName(GameState.title);
        if(this.saveResults)
        {
            this.closeFile();
        }
        // Only a finished search adds a history pair: a ZipRecord header named with the current
        // time in milliseconds and carrying the kept count as its sizes, and a BitWriter copy of
        // the session.
        if(!this.stopRequested)
        {
            Date today=new Date();
            Long tst=new Long(today.getTime());
            String tstr=new String(tst.toString());
            ZipRecord header=new ZipRecord(tstr);
            BitWriter footer=new BitWriter();
            header.copyFrom(GameState.config);
            header.setCompressedSize(this.hits);
            header.setSize(this.hits);
            footer.copyFrom(GameState.session);
            // History holds header and footer pairs, so the last header sits at size-2. A pair is
            // appended only when its kept count differs from that header's. With more than 18
            // entries the oldest two are dropped first, so from 20 entries on the length stays
            // put.
            int histSize=GameState.history.size();
            if(histSize>0)
            {
                ZipRecord checkHeader=(ZipRecord)GameState.history.elementAt(histSize-2);
                if(checkHeader.getSize()!=header.getSize())
                {
                    if(GameState.history.size()>18)
                    {
                        GameState.history.remove(0);
                        GameState.history.remove(0);
                    }
                    GameState.history.addElement(header);
                    GameState.history.addElement(footer);
                }
            }
            else
            {
                GameState.history.addElement(header);
                GameState.history.addElement(footer);
            }
        }
        else
        {
            // A stopped search clears numberStats for rows below maxSlots, the stage counters and
            // whatever GameState.clearCounts resets, so no partial tallies remain.
            for(this.idx=0; this.idx<GameState.maxSlots;++this.idx)
            {
                this.numberStats[this.idx][1]=0;
                this.numberStats[this.idx][0]=0;
            }
            this.idx=0;
            while(this.idx<50)
            {
                GameState.slots[this.idx]=0;
                ++this.idx;
            }
            GameState.clearCounts();
        }
    }

    /**
     * Sets a limit for each 5-bit flag union. A union of one gap gets 0, of two gaps 2, of three
     * gaps 3. Unions of four or five gaps, and 0 and 32, get 255, which the ten slot pairs can
     * never reach.
     */
    void buildPairScores()
    {
        int count;
        for(int i=0; i<=32;++i)
        {
            count=0;
            this.pairScore[i]=255;
            for(int j=0; j<5;++j)
            {
                // count tallies the zero bits among bits 0 to 4, which is five minus the number of
                // gaps in the union. For union 6 (0b00110) that is three, so the limit is 2.
                if((i&1<<j)!=0)
                    continue;
                ++count;
            }
            if(count==4)
            {
                this.pairScore[i]=0;
            }
            if(count==3)
            {
                this.pairScore[i]=2;
            }
            if(count!=2)
                continue;
            this.pairScore[i]=3;
        }
    }

    /**
     * Tests the current gapFlags against the constrained slots.
     */
    private boolean checkGaps()
    {
        if(this.slotsUsed==0)
        {
            return true;
        }
        // Each slot needs at least one fitting gap, and together the slots must cover all five
        // gaps; otherwise orMask stays below 31.
        int orMask=0;
        for(int i=0; i<5;++i)
        {
            orMask|=this.gapFlags[i];
            if(this.gapFlags[i]!=0)
                continue;
            return false;
        }
        if(orMask!=31)
        {
            return false;
        }
        // For each of the ten slot pairs, the union of their flags is tallied, and a union seen
        // more often than pairScore allows rejects the combination. Two slots whose flags are both
        // 0b00100 give union 4, whose limit is 0, so they fail at once.
        for(int i=0; i<33;++i)
        {
            this.pairCounts[i]=0;
        }
        for(int i=0; i<4;++i)
        {
            for(int j=i+1; j<5;++j)
            {
                int key=this.gapFlags[i]|this.gapFlags[j];
                this.pairCounts[key]=this.pairCounts[key]+1;
                if(this.pairCounts[key]<=this.pairScore[key])
                    continue;
                return false;
            }
        }
        return true;
    }

    // Merges the picked numbers into groups of neighbours and scores the group sizes.
    private boolean checkGroups()
    {
        int i;
        int j;
        // With the neighbour filter off, any grouping passes.
        if(this.neighbourFilter==0)
        {
            return true;
        }
        // unionMasks[0] starts as pick 0's group mask, so pick 0 always lands in group 0.
        int groupCount=0;
        int sum=0;
        this.unionMasks[groupCount]=this.groupMasks[0];
        int noGroup=9;
        for(i=0; i<6;++i)
        {
            // A target of 9 means no group holds pick i yet; any value above 6 works, since there
            // are never more than six groups. The first group containing the pick wins, and
            // setting j to groupCount ends the search.
            int target=9;
            for(j=0; j<=groupCount;++j)
            {
                if((this.unionMasks[j]&this.singleMasks[this.pickedNumbers[i]])==0)
                    continue;
                target=j;
                j=groupCount;
            }
            if(target>6)
            {
                ++groupCount;
                this.unionMasks[groupCount]=0L;
                target=groupCount;
            }
            // Every group mask from i onward that contains pick i is merged into the target,
            // pulling in the later picks linked to it.
            j=i;
            while(j<6)
            {
                if((this.groupMasks[j]&this.singleMasks[this.pickedNumbers[i]])!=0)
                {
                    this.unionMasks[target]|=this.groupMasks[j];
                }
                ++j;
            }
        }
        // Groups that came to overlap are merged pairwise. After each merge, i = -1 restarts the
        // scan from the first group, and the emptied group stays behind as a zero mask.
        if(groupCount>0)
        {
            for(i=0; i<groupCount;++i)
            {
                for(j=i+1; j<=groupCount;++j)
                {
                    if(i==j||(this.unionMasks[i]&this.unionMasks[j])==0)
                        continue;
                    this.unionMasks[i]|=this.unionMasks[j];
                    this.unionMasks[j]=0L;
                    i=-1;
                    j=groupCount;
                }
            }
        }
        long spareMask=2L;
        int bitsThere=0;
        // A group's size is its bit count over numbers 1 to 49. Emptied groups count 0 and add
        // squares[0], which is 0.
        for(i=0; i<=groupCount;++i)
        {
            bitsThere=0;
            for(j=1; j<=49;++j)
            {
                if((this.singleMasks[j]&this.unionMasks[i])==0)
                    continue;
                ++bitsThere;
            }
            // Example: groups of 3, 2 and 1 picks give 4 + 1 + 0 = 5, which is then looked up in
            // neighbourAllowed.
            sum+=this.squares[bitsThere];
        }
        // Six picks score at most 25, which fits the 26 entries of neighbourAllowed.
        return this.neighbourAllowed[sum]!=0;
    }

    /**
     * Writes the stored codes as combination masks, expanding any code of more than six numbers
     * into all of its six-number subsets. It then finishes the file, config and history much as
     * the search path does, without checking for a stop.
     */
    public void emitPackedCombos()
    {
        int written=0;
        int index=0;
        int[] list=new int[6];
        // Code bits are one-based positions: position p maps to the number positions[p-1].
        // GameState.scratch replaces the default list when its length matches the count of numbers
        // in the session id.
        long posMask=GameState.session.getId();
        BitCounter posList=new BitCounter(posMask);
        int[] positions=new int[posList.count()];
        if(GameState.scratch!=null&&GameState.scratch.length==posList.count())
        {
            for(int k=0; k<GameState.scratch.length;++k)
            {
                positions[k]=GameState.scratch[k];
            }
        }
        else
        {
            for(int k=0; k<posList.numbers.size();++k)
            {
                positions[k]=(Integer)posList.numbers.elementAt(k);
            }
        }
        // temp holds up to 1000 masks. Both the expansion and the per-code check flush it the
        // moment it is full.
        long[] temp=new long[1000];
        for(int i=0; i<this.packedCount;++i)
        {
            int candidate;
            Object item=null;
            BitCounter bits=new BitCounter(((Long)this.packedCodes.elementAt(i)).longValue());
            int nBits=bits.count();
            // A code of six or fewer numbers becomes one mask as it stands, so shorter codes give
            // masks with fewer than six bits.
            if(nBits<=6)
            {
                temp[index]=0L;
                for(int j=0; j<nBits;++j)
                {
                    candidate=(Integer)bits.numbers.elementAt(j);
                    temp[index]=temp[index]|this.singleMasks[positions[candidate-1]];
                    this.numberStats[positions[candidate-1]][1]++;
                }
                this.combinations+=1L;
                this.hits+=1L;
                ++index;
            }
            else
            {
                // Expands a system bet into all of its 6-number combinations.
                list[0]=0;
                // The loop bounds leave room for the picks still to come. A code of eight numbers
                // yields C(8,6) = 28 masks, each counted in combinations, hits and numberStats.
                while(list[0]<nBits-5)
                {
                    list[1]=list[0]+1;
                    while(list[1]<nBits-4)
                    {
                        list[2]=list[1]+1;
                        while(list[2]<nBits-3)
                        {
                            list[3]=list[2]+1;
                            while(list[3]<nBits-2)
                            {
                                list[4]=list[3]+1;
                                while(list[4]<nBits-1)
                                {
                                    list[5]=list[4]+1;
                                    while(list[5]<nBits)
                                    {
                                        temp[index]=0L;
                                        this.innerIdx=0;
                                        while(this.innerIdx<6)
                                        {
                                            candidate=(Integer)bits.numbers.elementAt(list[this.innerIdx]);
                                            temp[index]=temp[index]|this.singleMasks[positions[candidate-1]];
                                            this.numberStats[positions[candidate-1]][1]++;
                                            ++this.innerIdx;
                                        }
                                        this.combinations+=1L;
                                        this.hits+=1L;
                                        ++index;
                                        if(index==temp.length)
                                        {
                                            this.flushBatch(temp,index);
                                            index=0;
                                        }
                                        ++list[5];
                                    }
                                    ++list[4];
                                }
                                ++list[3];
                            }
                            ++list[2];
                        }
                        ++list[1];
                    }
                    ++list[0];
                }
            }
            // After each code, this flushes a buffer that a short code has just filled.
            if(index!=1000)
                continue;
            this.flushBatch(temp,index);
            index=0;
        }
        if(index>0)
        {
            this.flushBatch(temp,index);
        }
        // The config sizes become the total mask count, and the method read at the start of run is
        // written back.
        GameState.config.setStored(true);
        GameState.config.setSize(new Long(this.hits).longValue());
        GameState.config.setCompressedSize(new Long(this.hits).longValue());
        GameState.config.setMethod(this.savedMethod);
        GameState.config.updateModifiedDate();
        GameState.config.setName(GameState.title);
        GameState.startTime=this.hits;
        this.closeFile();
        Date today=new Date();
        Long tst=new Long(today.getTime());
        String tstr=new String(tst.toString());
        ZipRecord header=new ZipRecord(tstr);
        BitWriter footer=new BitWriter();
        header.copyFrom(GameState.config);
        header.setCompressedSize(this.hits);
        header.setSize(this.hits);
        footer.copyFrom(GameState.session);
        // Same history rule as the search path: the pair is added only when its count differs from
        // the last header's, and the oldest pair is dropped when more than 18 entries exist.
        int histSize=GameState.history.size();
        if(histSize>0)
        {
            ZipRecord checkHeader=(ZipRecord)GameState.history.elementAt(histSize-2);
            if(checkHeader.getSize()!=header.getSize())
            {
                if(GameState.history.size()>18)
                {
                    GameState.history.remove(0);
                    GameState.history.remove(0);
                }
                GameState.history.addElement(header);
                GameState.history.addElement(footer);
            }
        }
        else
        {
            GameState.history.addElement(header);
            GameState.history.addElement(footer);
        }
    }

    /**
     * Accepts the combination when each requirement can be given its own pattern whose overlap it
     * allows.
     */
    private boolean passesPatterns(long drawMask)
    {
        // assignments[i] collects, as bits, the patterns that requirement i accepts.
        int[] assignments=new int[5];
        boolean ok=true;
        new BitCounter(drawMask);
        if(this.patternBitCount==0)
        {
            return true;
        }
        for(int i=0; i<this.patternBitCount;++i)
        {
            for(int j=0; j<this.patternCount;++j)
            {
                // Bit 'bits' of the requirement byte must be set; for example, a byte of 0b0001000
                // accepts an overlap of exactly three numbers.
                int bits=this.bitCounter.countCommonBits(drawMask,this.patterns[j]);
                if((this.patternBits[i]&1<<bits)==0)
                    continue;
                assignments[i]=assignments[i]|1<<j;
            }
            // A requirement that no pattern satisfies fails at once; i is pushed to the end to
            // stop the scan.
            if(assignments[i]!=0)
                continue;
            ok=false;
            i=this.patternBitCount;
        }
        if(ok)
        {
            // Each requirement having some pattern is not enough; hasAssignment checks that they
            // can all take different ones.
            return PatternSearcher.hasAssignment(this.patternBitCount,this.patternCount,assignments);
        }
        return false;
    }

    // Checks whether every requirement can be matched to a distinct pattern (up to ten requirements).
    private static boolean hasAssignment(int bits, int patterns, int[] assignments)
    {
        // bit[i] and inv[i] set and clear pattern i in the used-set c. req[i] lists requirement
        // i's acceptable patterns and stays 0 for i at or beyond bits.
        int[] bit=new int[16];
        int[] inv=new int[16];
        int[] maxR=new int[16];
        int[] req=new int[16];
        for(int i=0; i<16;++i)
        {
            bit[i]=1<<i;
            inv[i]=~bit[i];
            if(i>=bits)
                continue;
            req[i]=assignments[i];
            maxR[i]=patterns;
        }
        // Depth k picks a pattern that requirement k accepts and that c does not hold yet;
        // reaching depth bits returns true. c is extended before going deeper and cleared with inv
        // after each inner loop, so sibling choices start from the same used-set. Example:
        // requirements accepting {0,1} and {0} fail with pattern 0 first, then succeed with 1
        // followed by 0.
        for(int i0=0; i0<patterns;++i0)
        {
            int c;
            if((bit[i0]&req[0])==0)
                continue;
            // At depth 0, c is assigned rather than extended, so no clearing is needed there.
            c=bit[i0];
            if(bits==1)
            {
                return true;
            }
            for(int i1=0; i1<patterns;++i1)
            {
                if((bit[i1]&req[1])==0||(c&bit[i1])!=0)
                    continue;
                if(bits==2)
                {
                    return true;
                }
                c|=bit[i1];
                for(int i2=0; i2<patterns;++i2)
                {
                    if((bit[i2]&req[2])==0||(c&bit[i2])!=0)
                        continue;
                    if(bits==3)
                    {
                        return true;
                    }
                    c|=bit[i2];
                    for(int i3=0; i3<patterns;++i3)
                    {
                        if((bit[i3]&req[3])==0||(c&bit[i3])!=0)
                            continue;
                        if(bits==4)
                        {
                            return true;
                        }
                        c|=bit[i3];
                        for(int i4=0; i4<patterns;++i4)
                        {
                            if((bit[i4]&req[4])==0||(c&bit[i4])!=0)
                                continue;
                            if(bits==5)
                            {
                                return true;
                            }
                            c|=bit[i4];
                            for(int i5=0; i5<patterns;++i5)
                            {
                                if((bit[i5]&req[5])==0||(c&bit[i5])!=0)
                                    continue;
                                if(bits==6)
                                {
                                    return true;
                                }
                                c|=bit[i5];
                                for(int i6=0; i6<patterns;++i6)
                                {
                                    if((bit[i6]&req[6])==0||(c&bit[i6])!=0)
                                        continue;
                                    if(bits==7)
                                    {
                                        return true;
                                    }
                                    c|=bit[i6];
                                    for(int i7=0; i7<patterns;++i7)
                                    {
                                        if((bit[i7]&req[7])==0||(c&bit[i7])!=0)
                                            continue;
                                        if(bits==8)
                                        {
                                            return true;
                                        }
                                        c|=bit[i7];
                                        for(int i8=0; i8<patterns;++i8)
                                        {
                                            if((bit[i8]&req[8])==0||(c&bit[i8])!=0)
                                                continue;
                                            if(bits==9)
                                            {
                                                return true;
                                            }
                                            c|=bit[i8];
                                            for(int i9=0; i9<patterns;++i9)
                                            {
                                                if((bit[i9]&req[9])==0||(c&bit[i9])!=0)
                                                    continue;
                                                return true;
                                            }
                                            c&=inv[i8];
                                        }
                                        c&=inv[i7];
                                    }
                                    c&=inv[i6];
                                }
                                c&=inv[i5];
                            }
                            c&=inv[i4];
                        }
                        c&=inv[i3];
                    }
                    c&=inv[i2];
                }
                c&=inv[i1];
            }
        }
        // Also reached when patterns is 0, since no first choice exists then.
        return false;
    }
}
