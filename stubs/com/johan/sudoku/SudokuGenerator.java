// Stand-in for the Sudoku generator library: a seeded random full grid, from which cells are
// taken out in a seeded random order as long as the puzzle keeps exactly one solution.
package com.johan.sudoku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import de.amberhome.sudoku.SudokuSolver;

public class SudokuGenerator {
	private final SudokuSolver solver = new SudokuSolver();

	/** 81 characters in row-major order, '.' for an empty cell; the same seed gives the same puzzle. */
	public String generateSudoku(int seed) {
		Random random = new Random(seed);
		int[][] grid = new int[9][9];
		// The three boxes on the diagonal share no row or column, so any digits fit there; the
		// solver completes the rest.
		for (int box = 0; box < 9; box += 3) {
			List<Integer> digits = shuffled(1, 9, random);
			for (int i = 0; i < 9; i++)
				grid[box + i / 3][box + i % 3] = digits.get(i);
		}
		solver.solveBoard(grid);
		for (int cell : shuffled(0, 80, random)) {
			int r = cell / 9, c = cell % 9, digit = grid[r][c];
			grid[r][c] = 0;
			if (hasOtherSolution(grid, r, c, digit))
				grid[r][c] = digit;
		}
		StringBuilder sb = new StringBuilder();
		for (int[] row : grid) {
			for (int d : row)
				sb.append(d == 0 ? '.' : (char) ('0' + d));
		}
		return sb.toString();
	}

	/** With a single solution that has digit at (r, c), any other solution has another digit there. */
	private boolean hasOtherSolution(int[][] grid, int r, int c, int digit) {
		for (int other = 1; other <= 9; other++) {
			if (other == digit)
				continue;
			int[][] copy = new int[9][];
			for (int i = 0; i < 9; i++)
				copy[i] = grid[i].clone();
			copy[r][c] = other;
			if (solver.solveBoard(copy) == 81)
				return true;
		}
		return false;
	}

	private static List<Integer> shuffled(int from, int to, Random random) {
		List<Integer> list = new ArrayList<Integer>();
		for (int i = from; i <= to; i++)
			list.add(i);
		Collections.shuffle(list, random);
		return list;
	}
}
