/*
 * Makes no assertion: it passes unless start throws, and the printed grid, labels and captions are
 * for a person to read.
 */
package gp.games.SudokuMaster.apk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the game as the host does, answers Yes to the first-start question and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Game.start("Yes", "Yes");
		System.out.println(Game.screen());
	}
}
