/*
 * Tests of map.txt in the app's files directory, a key=value file written on pause and on Exit and
 * read back on resume or at a new process start. Some tests edit the file between processes to
 * check the order of the keys and a file that is too short. A Game.start with no captions expects
 * the saved game to come back without a box.
 */
package gp.games.SudokuMaster.apk;

import static gp.games.SudokuMaster.apk.Game.cell;
import static gp.games.SudokuMaster.apk.Game.digit;
import static gp.games.SudokuMaster.apk.Game.grid;
import static gp.games.SudokuMaster.apk.Game.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Saving and restoring the game, and Exit. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	private static File map() {
		// Taken from the process BA, so it reaches the file even after the activity has been
		// destroyed.
		return new File(main.processBA.context.getFilesDir(), "map.txt");
	}

	private static List<String> lines() throws Exception {
		return Files.readAllLines(map().toPath(), StandardCharsets.UTF_8);
	}

	@Test
	public void leavingSavesAndReturningOrANewStartRestores() throws Exception {
		ActivityController<main> controller = Game.start("Yes", "Yes");
		String g = grid(), ans = main._ans;
		// The first open cell gets its right digit and the second a wrong one (answer plus one, 9
		// wrapping to 1).
		int right = g.indexOf('.'), wrong = g.indexOf('.', right + 1);
		tap(cell(right / 9, right % 9));
		tap(digit(ans.charAt(right) - '0'));
		tap(cell(wrong / 9, wrong % 9));
		tap(digit(ans.charAt(wrong) == '9' ? 1 : ans.charAt(wrong) - '0' + 1));
		// Five seconds on the clock, which TimeElapsed should show.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		String saved = grid();
		// Pausing writes the map.
		controller.pause();
		List<String> keys = new ArrayList<String>();
		for (String line : lines())
			keys.add(line.substring(0, line.indexOf('=')));
		assertEquals(Arrays.asList("Sudoku", "Colours", "isSolved", "TotalSolved", "TotalUnSolved", "ShowGuesses", "Errors",
				"TimeElapsed"), keys);
		// Both entered cells read G, whether right or wrong; every other cell, given or empty,
		// reads W.
		StringBuilder colours = new StringBuilder("W".repeat(81));
		colours.setCharAt(right, 'G');
		colours.setCharAt(wrong, 'G');
		// Empty cells are saved as 0; Errors is 1 for the one wrong digit.
		assertEquals(Arrays.asList("Sudoku=" + saved.replace('.', '0'), "Colours=" + colours, "isSolved=false",
				"TotalSolved=0", "TotalUnSolved=2", "ShowGuesses=false", "Errors=1"), lines().subList(0, 7));
		// 5000 to 5099.
		assertTrue(lines().get(7).matches("TimeElapsed=50\\d\\d"));
		controller.resume();
		Game.idle();
		assertEquals(saved, grid());
		controller.pause().stop().destroy();
		// a new process
		Game.start();
		main m = main.mostCurrent;
		assertEquals(saved, grid());
		assertEquals(Color.GREEN, cell(right / 9, right % 9).getTextColor());
		assertEquals(Color.GREEN, cell(wrong / 9, wrong % 9).getTextColor());
		int given = g.indexOf(g.replace(".", "").charAt(0));
		assertEquals(Color.WHITE, cell(given / 9, given % 9).getTextColor());
		assertEquals("Errors: 1", m._lerrors.getText());
		assertEquals("Total Solved: 0/2", m._ltsolved.getText());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// About 5 s saved plus 2 s more; the tick phase allows 6 or 7.
		assertTrue(m._ltime.getText().matches("Time: 0:00:0[67]"));
	}

	@Test
	public void solverDigitsComeBackRed() throws Exception {
		ActivityController<main> controller = Game.start("Yes", "Yes");
		String puzzle = grid();
		// The solver fills the open cells, and the restored colours must show those cells red.
		tap(main.mostCurrent._bsolve, "Yes");
		controller.pause().stop().destroy();
		Game.start();
		for (int i = 0; i < 81; i++)
			assertEquals(puzzle.charAt(i) == '.' ? Color.RED : Color.WHITE, cell(i / 9, i % 9).getTextColor());
	}

	@Test
	public void theGridComesBackWhenColoursIsReadBeforeSudoku() throws Exception {
		ActivityController<main> controller = Game.start("Yes", "Yes");
		tap(main.mostCurrent._bsolve, "Yes");
		String solved = grid();
		controller.pause().stop().destroy();
		List<String> lines = lines();
		// The Colours line moves ahead of the Sudoku line.
		lines.add(0, lines.remove(1));
		Files.write(map().toPath(), lines, StandardCharsets.UTF_8);
		Game.start();
		assertEquals(solved, grid());
	}

	@Test
	public void aBrokenMapLeadsToTheNewPuzzleQuestion() throws Exception {
		ActivityController<main> controller = Game.start("Yes", "Yes");
		controller.pause().stop().destroy();
		// Cells missing in both lines; the start then asks for a new puzzle twice, as at a first
		// start, and saves a full 81-digit grid.
		Files.write(map().toPath(), Arrays.asList("Sudoku=12345", "Colours=WWWWW"), StandardCharsets.UTF_8);
		Game.start("Yes", "Yes");
		assertEquals(Arrays.asList("New Sudoku. Current Sudoku will be lost. Continue?",
				"New Sudoku. Current Sudoku will be lost. Continue?"), Game.asked);
		assertEquals(81, lines().get(0).length() - "Sudoku=".length());
	}

	@Test
	public void exitAsksThenSavesAndEnds() throws Exception {
		ActivityController<main> controller = Game.start("Yes", "Yes");
		// Answering No leaves the activity running.
		tap(main.mostCurrent._bexit, "No");
		assertFalse(controller.get().isFinishing());
		String g = grid();
		int open = g.indexOf('.');
		tap(cell(open / 9, open % 9));
		tap(digit(main._ans.charAt(open) - '0'));
		tap(main.mostCurrent._bexit, "Yes");
		assertEquals(Arrays.asList("Exit? (Current Sudoku will be saved)"), Game.asked);
		assertTrue(controller.get().isFinishing());
		// The entered digit was saved as an own digit when Exit ended the activity.
		assertEquals('G', lines().get(1).charAt("Colours=".length() + open));
	}
}
