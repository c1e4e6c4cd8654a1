// Stand-in for the Sudoku solver library: solves a 9x9 board in place by backtracking, always
// filling next the open cell with the fewest candidates.
package de.amberhome.sudoku;

public class SudokuSolver {
	/**
	 * Fills the zero cells with a solution and returns the number of filled cells, 81 when solved.
	 * A board with no solution keeps its zeros; one whose digits already clash counts none filled.
	 */
	public int solveBoard(int[][] cells) {
		int[] rows = new int[9], cols = new int[9], boxes = new int[9];
		int filled = 0;
		boolean valid = true;
		for (int r = 0; r < 9; r++) {
			for (int c = 0; c < 9; c++) {
				if (cells[r][c] != 0) {
					int bit = 1 << cells[r][c], box = r / 3 * 3 + c / 3;
					if (((rows[r] | cols[c] | boxes[box]) & bit) != 0)
						valid = false;
					rows[r] |= bit;
					cols[c] |= bit;
					boxes[box] |= bit;
					filled++;
				}
			}
		}
		if (!valid)
			return 0;
		return fill(cells, rows, cols, boxes) ? 81 : filled;
	}

	private static boolean fill(int[][] cells, int[] rows, int[] cols, int[] boxes) {
		int bestR = -1, bestC = -1, bestFree = 0, bestCount = 10;
		for (int r = 0; r < 9; r++) {
			for (int c = 0; c < 9; c++) {
				if (cells[r][c] == 0) {
					int free = ~(rows[r] | cols[c] | boxes[r / 3 * 3 + c / 3]) & 0x3FE;
					int count = Integer.bitCount(free);
					if (count == 0)
						return false;
					if (count < bestCount) {
						bestR = r;
						bestC = c;
						bestFree = free;
						bestCount = count;
					}
				}
			}
		}
		if (bestR < 0)
			return true;
		int box = bestR / 3 * 3 + bestC / 3;
		for (int d = 1; d <= 9; d++) {
			int bit = 1 << d;
			if ((bestFree & bit) != 0) {
				cells[bestR][bestC] = d;
				rows[bestR] |= bit;
				cols[bestC] |= bit;
				boxes[box] |= bit;
				if (fill(cells, rows, cols, boxes))
					return true;
				rows[bestR] &= ~bit;
				cols[bestC] &= ~bit;
				boxes[box] &= ~bit;
			}
		}
		cells[bestR][bestC] = 0;
		return false;
	}
}
