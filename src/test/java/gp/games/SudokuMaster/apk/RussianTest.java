/*
 * Under the ru qualifier the captions, labels and boxes read Russian, and the boxes are answered
 * with Russian captions. Clear and Exit are refused with Нет, so each leaves its question in asked
 * and changes nothing. Solve is taken with Да, which moves the total from 0/2 to 0/3.
 */
package gp.games.SudokuMaster.apk;

import static gp.games.SudokuMaster.apk.Game.tap;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** With a Russian system locale the game speaks Russian. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class RussianTest {
	@Test
	public void captionsLabelsAndBoxesAreRussian() throws Exception {
		Game.start("Да", "Да");
		main m = main.mostCurrent;
		assertEquals("Новые судоку. Текущая судоку будет потеряна. Продолжить?", Game.asked.get(0));
		assertEquals(Arrays.asList("Решить", "Новый", "Очистить", "Показать подсказки", "Выход", "Oшибок: 0", "Время: 0:00:00",
				"Всего решено: 0/2"), Arrays.asList(m._bsolve.getText(), m._bnew.getText(), m._bclear.getText(),
				m._bclearguesses.getText(), m._bexit.getText(), m._lerrors.getText(), m._ltime.getText(), m._ltsolved.getText()));
		tap(m._bclearguesses);
		assertEquals("Скрыть подсказки", m._bclearguesses.getText());
		tap(m._bclear, "Нет");
		assertEquals(Arrays.asList("Текущая судоку будет потеряна. Продолжить?"), Game.asked);
		tap(m._bexit, "Нет");
		assertEquals(Arrays.asList("Выход? (Текущий судоку будет сохранен)"), Game.asked);
		tap(m._bsolve, "Да");
		assertEquals(Arrays.asList("Решить судоку?"), Game.asked);
		assertEquals("Всего решено: 0/3", m._ltsolved.getText());
	}
}
