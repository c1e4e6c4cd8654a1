/*
 * Tests of play on the main screen. Each test starts a new process through Game.start, answering
 * Yes to both new-puzzle boxes, then finds open cells as the '.' of Game.grid. A digit goes in by
 * tapping a cell to focus it and then a digit button; the right digits come from main._ans. The
 * clock tests advance the paused main looper with idleFor.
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
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import anywheresoftware.b4a.objects.LabelWrapper;

/** Selecting cells, entering digits, guesses and the clock. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private static boolean focused(LabelWrapper cell) {
		// Both the tag and the light grey background must hold; the background is taken to be a
		// ColorDrawable.
		return cell.getTag().equals("focus") && ((ColorDrawable) cell.getObject().getBackground()).getColor() == Color.LTGRAY;
	}

	@Test
	public void onlyOpenOwnAndGuessCellsTakeTheFocusOneAtATime() throws Exception {
		Game.start("Yes", "Yes");
		String g = grid();
		// given is found from the first digit in the grid: removing the dots makes it the first
		// character, and its first indexOf is that very cell, as no earlier cell holds a digit.
		int open = g.indexOf('.'), other = g.indexOf('.', open + 1), given = g.indexOf(g.replace(".", "").charAt(0));
		LabelWrapper a = cell(open / 9, open % 9), b = cell(other / 9, other % 9), white = cell(given / 9, given % 9);
		tap(a);
		assertTrue(focused(a));
		tap(b);
		assertFalse(focused(a));
		assertTrue(focused(b));
		// A white given cell takes no focus, and the tap takes the focus away from b as well.
		tap(white);
		assertFalse(focused(white));
		assertFalse(focused(b));
		// an own (green) digit takes the focus again
		tap(a);
		// Digit 1 may be wrong here; right or wrong, the cell then holds an own digit.
		tap(digit(1));
		tap(a);
		assertTrue(focused(a));
		// a guess cell does too
		tap(main.mostCurrent._bclearguesses);
		tap(b);
		assertTrue(focused(b));
	}

	@Test
	public void digitsAreGreenErrorsAreCountedAndTheLastCellSolves() throws Exception {
		Game.start("Yes", "Yes");
		String g = grid(), ans = main._ans;
		int[] open = new int[4];
		// The first four open cells in row-major order.
		for (int i = 0, n = 0; n < 4; i++) {
			if (g.charAt(i) == '.')
				open[n++] = i;
		}
		// three wrong digits, the third with its warning
		for (int n = 0; n < 3; n++) {
			// One above the answer, with 9 wrapping to 1: answer 4 gives 5, answer 9 gives 1.
			int i = open[n], wrong = ans.charAt(i) - '0' == 9 ? 1 : ans.charAt(i) - '0' + 1;
			tap(cell(i / 9, i % 9));
			// Only the third error brings a box, answered with OK; the first two must come without
			// one.
			tap(digit(wrong), n == 2 ? new String[] {"OK"} : new String[0]);
			assertEquals(Color.GREEN, cell(i / 9, i % 9).getTextColor());
			assertEquals("Errors: " + (n + 1), main.mostCurrent._lerrors.getText());
		}
		// asked holds only the messages of the last tap, the third digit.
		assertEquals(Collections.singletonList("You have made 3 errors"), Game.asked);
		// Del empties a cell and the count follows the grid
		tap(cell(open[0] / 9, open[0] % 9));
		// open[0] held one of the three wrong digits, so deleting it takes the count from 3 to 2.
		tap(main.mostCurrent._bx);
		assertEquals("", cell(open[0] / 9, open[0] % 9).getText());
		assertEquals("Errors: 2", main.mostCurrent._lerrors.getText());
		// the right digits everywhere: the last one solves
		g = grid();
		for (int i = 0; i < 81; i++) {
			// Cells to fill are the open ones, now open[0] and open[3] among them, plus open[1]
			// and open[2], whose wrong digits are overwritten.
			if (g.charAt(i) == '.' || i == open[1] || i == open[2]) {
				tap(cell(i / 9, i % 9));
				// OK stands ready on every tap; only the last one brings the box checked below.
				tap(digit(ans.charAt(i) - '0'), "OK");
			}
		}
		assertEquals(Collections.singletonList("Solved"), Game.asked);
		assertEquals(ans, grid());
		assertEquals("Errors: 0", main.mostCurrent._lerrors.getText());
		// Reads 0/2 after the start and 1/3 here.
		assertEquals("Total Solved: 1/3", main.mostCurrent._ltsolved.getText());
		assertTrue(new File(main.mostCurrent.getFilesDir(), "map.txt").exists());
		// a digit pressed after that solves and counts nothing again
		tap(digit(1), "OK");
		assertEquals(Collections.emptyList(), Game.asked);
		assertEquals("Total Solved: 1/3", main.mostCurrent._ltsolved.getText());
		// the clock stops
		String time = main.mostCurrent._ltime.getText();
		// Three seconds of looper time pass with the label unchanged, so no tick updated it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(time, main.mostCurrent._ltime.getText());
	}

	@Test
	public void guessesListTheCandidatesOfRowColumnAndBox() throws Exception {
		Game.start("Yes", "Yes");
		main m = main.mostCurrent;
		tap(m._bclearguesses);
		assertEquals("Hide Guesses", m._bclearguesses.getText());
		String g = grid();
		int open = g.indexOf('.');
		for (int i = 0; i < 81; i++) {
			if (g.charAt(i) == '.')
				assertEquals(candidates(g, i), cell(i / 9, i % 9).getText());
		}
		// the focused cell enables only its candidate digits
		tap(cell(open / 9, open % 9));
		for (int d = 1; d <= 9; d++)
			assertEquals(candidates(g, open).contains("" + d), digit(d).getObject().isEnabled());
		// an entry takes its digit out of the candidates of its peers
		int d = main._ans.charAt(open) - '0';
		tap(digit(d));
		g = grid();
		for (int i = 0; i < 81; i++) {
			if (g.charAt(i) == '.')
				assertEquals(candidates(g, i), cell(i / 9, i % 9).getText());
		}
		tap(m._bclearguesses);
		assertEquals("Show Guesses", m._bclearguesses.getText());
		for (int i = 0; i < 81; i++) {
			if (g.charAt(i) == '.')
				assertEquals("", cell(i / 9, i % 9).getText());
		}
		// With guesses hidden, all nine digit buttons are enabled again.
		for (int n = 1; n <= 9; n++)
			assertTrue(digit(n).getObject().isEnabled());
	}

	/** The digits that the row, column and box of cell i leave open, as the cell lists them. */
	private static String candidates(String g, int i) {
		StringBuilder sb = new StringBuilder();
		for (char d = '1'; d <= '9'; d++) {
			boolean used = false;
			for (int k = 0; k < 9; k++) {
				// Row, column and box of cell i. For i 40 (row 4, column 4) the box starts at row
				// 40/27*3 = 3 and column 40%9/3*3 = 3.
				used |= g.charAt(i / 9 * 9 + k) == d || g.charAt(k * 9 + i % 9) == d
						|| g.charAt((i / 27 * 3 + k / 3) * 9 + i % 9 / 3 * 3 + k % 3) == d;
			}
			if (!used)
				sb.append(sb.length() > 0 ? " " : "").append(d);
		}
		return sb.toString();
	}

	@Test
	public void timeIsHoursMinutesAndSeconds() throws Exception {
		assertEquals("0:00:00", main._formattime(0));
		// 3725999 read as milliseconds is 3725.999 s, that is 1 h, 2 min and 5.999 s; the fraction
		// is dropped.
		assertEquals("1:02:05", main._formattime(3725999));
	}

	@Test
	public void clockTicksEverySecond() throws Exception {
		Game.start("Yes", "Yes");
		// the ticks keep their own phase, so the label may lag the elapsed time by under a second
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(main.mostCurrent._ltime.getText().matches("Time: 0:00:0[23]"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3662));
		// 3 s plus 3662 s is 3665 s, 1:01:05; the tick phase allows 1:01:04.
		assertTrue(main.mostCurrent._ltime.getText().matches("Time: 1:01:0[45]"));
	}
}
