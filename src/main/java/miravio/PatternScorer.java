/*
 * Turns six grid cells or six numbers into a 5-bit pattern and returns that pattern's entry in a
 * 32-entry score table. initNeighbours gives each cell of a 10 by 5 grid a mask of its up to eight
 * surrounding cells, and scores each pattern as the sum of squared lengths of its runs of set
 * bits. In scoreCell, bit k is set when argument k+2 touches any earlier argument; in scoreRun, it
 * is set when argument k+2 is one more than argument k+1. scoreRun never fills the table, so
 * initNeighbours must have run first, for example through scoreCell.
 */
package miravio;

public class PatternScorer {
    long[] neighbourMasks;
    BitCounter table = new BitCounter();
    /**
     * Scratch pattern shared by both scoring methods and rebuilt on every call.
     */
    int index;
    int count;
    int[] scores = new int[32];
  
    int scoreCell(int row, int col, int dRow, int dCol, int dRow2, int dCol2) {
      // Every argument must be a cell number from 0 to 49, because it indexes this 50-entry array
      // and also serves as a bit shift.
      long[] masks = new long[50];
      initNeighbours(masks);
      long common = masks[row] & masks[col] & masks[dRow] & masks[dCol] & masks[dRow2] & masks[dCol2];
      long point = 0L;
      if ((masks[row] & 1L << col) != 0L) {
        this.index = 1;
      } else {
        this.index = 0;
      } 
      if (((masks[row] | masks[col]) & 1L << dRow) != 0L) {
        this.index |= 0x2;
      } else {
        this.index &= 0x1D;
      } 
      if (((masks[row] | masks[col] | masks[dRow]) & 1L << dCol) != 0L) {
        this.index |= 0x4;
      } else {
        this.index &= 0x1B;
      } 
      if (((masks[row] | masks[col] | masks[dRow] | masks[dCol]) & 1L << dRow2) != 0L) {
        this.index |= 0x8;
      } else {
        this.index &= 0x17;
      } 
      if (((masks[row] | masks[col] | masks[dRow] | masks[dCol] | masks[dRow2]) & 1L << dCol2) != 0L) {
        this.index |= 0x10;
      } else {
        this.index &= 0xF;
      } 
      return this.scores[this.index];
    }
  
    int scoreRun(int row, int col, int dRow, int dCol, int dRow2, int dCol2) {
      // Example: 3, 4, 5, 9, 10, 11 sets bits 0, 1, 3 and 4, giving pattern 27, which scores 4 + 4
      // = 8.
      this.index = 0;
      if (col == row + 1)
        this.index = 1; 
      if (dRow == col + 1)
        this.index |= 0x2; 
      if (dCol == dRow + 1)
        this.index |= 0x4; 
      if (dRow2 == dCol + 1)
        this.index |= 0x8; 
      if (dCol2 == dRow2 + 1)
        this.index |= 0x10; 
      return this.scores[this.index];
    }
  
    // Fills the neighbour bit masks of a 10x5 grid and the score of each 5-bit run pattern.
    void initNeighbours(long[] masks) {
      this.neighbourMasks = masks;
      long[][] bitIndex = new long[10][5];
      int idx = 0;
      for (int col = 0; col < 5; col++) {
        for (int row = 0; row < 10; row++) {
          bitIndex[row][col] = idx;
          idx++;
        } 
      } 
      // Cell c sits at x = c % 10 and y = c / 10, and bitIndex[x][y] equals y * 10 + x, so each
      // neighbour bit carries that neighbour's own cell number.
      for (int cell = 1; cell < 50; cell++) {
        int x = cell % 10;
        int y = cell / 10;
        if (x > 0 && y > 0)
          this.neighbourMasks[cell] |= 1L << (int)bitIndex[x - 1][y - 1]; 
        if (x > 0)
          this.neighbourMasks[cell] |= 1L << (int)bitIndex[x - 1][y]; 
        if (x > 0 && y < 4)
          this.neighbourMasks[cell] |= 1L << (int)bitIndex[x - 1][y + 1]; 
        if (y > 0)
          this.neighbourMasks[cell] |= 1L << (int)bitIndex[x][y - 1]; 
        if (y < 4)
          this.neighbourMasks[cell] |= 1L << (int)bitIndex[x][y + 1]; 
        if (x < 9 && y > 0)
          this.neighbourMasks[cell] |= 1L << (int)bitIndex[x + 1][y - 1]; 
        if (x < 9)
          this.neighbourMasks[cell] |= 1L << (int)bitIndex[x + 1][y]; 
        if (x < 9 && y < 4)
          this.neighbourMasks[cell] |= 1L << (int)bitIndex[x + 1][y + 1]; 
      } 
      int first = 1;
      int second = 0;
      for (int pattern = 0; pattern < 32; pattern++) {
        int runLength = 1;
        int score = 0;
        for (int bit = 0; bit < 5; bit++) {
          if ((pattern & 1 << bit) != 0) {
            runLength++;
          } else {
            // Example: pattern 0b01101 holds runs of one and two set bits, so it scores 1 + 4 = 5.
            score += (runLength - 1) * (runLength - 1);
            runLength = 1;
          } 
        } 
        if (runLength > 1)
          score += (runLength - 1) * (runLength - 1); 
        this.scores[pattern] = score;
      } 
    }
}
