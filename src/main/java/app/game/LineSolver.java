/*
 * Checks puzzle lines: it marks runs of consecutive values and tests block patterns, packed as
 * bits, against a zero-terminated clue list.
 */
package app.game;

public class LineSolver {
	int[] values;
	/**
	 * flags[j] is 1 when values[j+1] is exactly values[j]+1, so the element continues a
	 * consecutive run.
	 */
	int[] flags;
	private final Puzzle puzzle;

	public LineSolver(Puzzle puzzle, int[] values) {
		this.puzzle = puzzle;
		this.values = values;
		this.flags = new int[values.length];
	}

	/**
	 * Stores each run's length at the index of its last element, leaving other slots 0; values
	 * {3,4,5,9} give flags {1,1,0,0} and runs 3 at index 2 and 1 at index 3.
	 */
	protected int[] computeRuns() {
		for (int j = 0; j < this.values.length - 1; ++j) {
			if (this.values[j] + 1 != this.values[j + 1])
				continue;
			this.flags[j] = 1;
		}
		int runLength = 1;
		int[] runs = new int[55];
		for (int i = 0; i < this.flags.length; ++i) {
			if (this.flags[i] != 0) {
				++runLength;
				continue;
			}
			runs[i] = runLength;
			runLength = 1;
		}
		return runs;
	}

	/**
	 * For each code from the start index chosen by the first clue, the clues are matched against
	 * the code's blocks left to right and, failing that, right to left; a slot becomes true when
	 * every block is consumed.
	 */
	protected boolean[] checkLine(int[] clues) {
		int k;
		int blockLimit;
		int[] blocks;
		int[] clueCopy;
		boolean[] results = new boolean[]{false, false, false, false, false, false, false};
		int[] codes = new int[]{};
		int available = this.totalSpan(clues);
		int index = this.codeLength(clues[0]);
		while (index < codes.length) {
			clueCopy = this.copyUsed(clues);
			blocks = this.bitRunLengths(codes[index]);
			// Blocks needing more cells than the clues span, gaps included, cannot fit, so both
			// passes are skipped.
			if (available >= this.spanWithGaps(blocks)) {
				blockLimit = this.firstZeroIndex(blocks);
				for (k = 0; k < clueCopy.length; ++k) {
					blocks = this.subtractMatches(blocks, blockLimit, clueCopy, k);
				}
				if (this.isEmpty(blocks)) {
					results[index] = true;
				} else {
					// retry, matching the clues from the other end
					clueCopy = this.copyUsed(clues);
					blocks = this.bitRunLengths(codes[index]);
					for (k = clueCopy.length - 1; k >= 0; --k) {
						blocks = this.subtractMatches(blocks, blockLimit, clueCopy, k);
					}
					if (this.isEmpty(blocks)) {
						results[index] = true;
					}
				}
			}
			++index;
		}
		return results;
	}

	private int firstZeroIndex(int[] array) {
		int count = 0;
		for (int i = 0; i < array.length; ++i) {
			if (array[i] == 0) {
				return count;
			}
			++count;
		}
		return count;
	}

	/**
	 * Maps the first clue to a starting index into results: 1 to 6, 2 to 4, 3 to 2, 4 to 1, 5
	 * through 9 to 0, and any other value to 6.
	 */
	private int codeLength(int clue) {
		switch (clue) {
			case 1: {
				return 6;
			}
			case 2: {
				return 4;
			}
			case 3: {
				return 2;
			}
			case 4: {
				return 1;
			}
			case 5:
			case 6:
			case 7:
			case 8:
			case 9: {
				return 0;
			}
		}
		return 6;
	}

	/**
	 * Reads up to five runs of 1 bits from the low end, dropping one 0 bit after each run; 11
	 * (binary 1011) gives {2,1,0,0,0}.
	 */
	private int[] bitRunLengths(int bits) {
		int[] runs = new int[5];
		int offset = 0;
		for (int slot = 0; slot < 5; ++slot) {
			int run = 0;
			while ((bits & 1) == 1) {
				++run;
				bits >>= 1;
			}
			if ((bits & 1) == 0) {
				bits >>= 1;
			}
			runs[slot] = run;
		}
		return runs;
	}

	private int countNonZero(int[] array) {
		int count = 0;
		for (int i = 0; i < array.length; ++i) {
			if (array[i] == 0)
				continue;
			++count;
		}
		return count;
	}

	/**
	 * Sums the first count entries plus one gap between each, assuming nonzero entries come first;
	 * {2,1,0,0,0} gives 2+1+1 = 4.
	 */
	private int spanWithGaps(int[] array) {
		int count = this.countNonZero(array);
		int span = count - 1;
		for (int i = 0; i < count; ++i) {
			span += array[i];
		}
		return span;
	}

	/**
	 * Same sum but stops at the first zero, so clues {2,3,0} span 2+3+1 = 6.
	 */
	private int totalSpan(int[] array) {
		int count = this.firstZeroIndex(array);
		int span = count - 1;
		for (int i = 0; i < count; ++i) {
			span += array[i];
		}
		return span;
	}

	/**
	 * Returns a fresh prefix up to the first zero, so subtractMatches can change it without
	 * touching the caller's clues.
	 */
	private int[] copyUsed(int[] array) {
		int count = this.firstZeroIndex(array);
		int[] copy = new int[count];
		for (int i = 0; i < count; ++i) {
			copy[i] = array[i];
		}
		return copy;
	}

	/**
	 * An exact match zeroes the clue and ends the scan; a smaller block is taken with one gap
	 * cell, so clue 4 against blocks {1,2} becomes 2, then 0.
	 */
	private int[] subtractMatches(int[] blocks, int limit, int[] clues, int clueIndex) {
		for (int i = 0; i < limit; ++i) {
			if (blocks[i] == 0) continue;
			if (clues[clueIndex] - blocks[i] == 0) {
				clues[clueIndex] = clues[clueIndex] - blocks[i];
				blocks[i] = 0;
				i = limit;
				continue;
			}
			if (clues[clueIndex] - blocks[i] <= 0) continue;
			clues[clueIndex] = clues[clueIndex] - blocks[i] - 1;
			blocks[i] = 0;
		}
		return blocks;
	}

	private boolean isEmpty(int[] array) {
		for (int i = 0; i < array.length; ++i) {
			if (array[i] == 0) continue;
			return false;
		}
		return true;
	}
}
