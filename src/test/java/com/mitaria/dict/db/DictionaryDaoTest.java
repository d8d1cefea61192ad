/*
 * Robolectric tests of DictionaryDao against the bundled dictionary. Opening creates a read-only
 * database file and reopening reuses it. Search returns English=Norwegian pairs for each filter
 * and direction. The helper drains and closes every cursor.
 */
package com.mitaria.dict.db;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DictionaryDaoTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Column 0 is English and column 1 is Norwegian in both directions; the boolean only picks the
	 * side that is matched, so "mor" with false gives mother=mor.
	 */
	private String hits(DictionaryDao dao, String query, int filter, boolean direction) {
		Cursor cursor = dao.search(query, filter, direction);
		StringBuilder sb = new StringBuilder();
		while (cursor.moveToNext()) {
			sb.append(cursor.getString(0)).append('=').append(cursor.getString(1)).append(' ');
		}
		cursor.close();
		return sb.toString().trim();
	}

	@Test
	public void firstOpenUnzipsAssetAndLaterOpensReuseIt() {
		// No database file exists at the start, so the first open must create it at this path.
		File file = context.getDatabasePath("dict_en_no.db");
		assertFalse(file.exists());
		DictionaryDao dao = new DictionaryDao(context).open();
		assertTrue(dao.database.isOpen());
		assertTrue(dao.database.isReadOnly());
		dao.close();
		assertFalse(dao.database.isOpen());

		// The file keeps its old timestamp after the second open, which shows it was not
		// rewritten.
		assertTrue(file.setLastModified(1000000000000L));
		dao = new DictionaryDao(context).open();
		assertEquals("beer=øl", hits(dao, "beer", 1, true));
		assertEquals(1000000000000L, file.lastModified());
		dao.close();
	}

	@Test
	public void eachFilterInEachDirection() {
		DictionaryDao dao = new DictionaryDao(context).open();
		assertEquals("house=hus", hits(dao, "house", 1, true));
		// A query wrapped in quotes still yields the exact two-word entry.
		assertEquals("good morning=god morgen", hits(dao, "\"good morning\"", 1, true));
		assertEquals("blue=blå blueberry=blåbær", hits(dao, "blue", 2, true));
		assertEquals("greenhouse=drivhus house=hus", hits(dao, "house", 0, true));
		assertEquals("mother=mor", hits(dao, "mor", 1, false));
		// Filter 2 matches any word of the entry that starts with the query, so good morning
		// matches through morning; results are ordered by the English column.
		assertEquals("good morning=god morgen mother=mor mountain=fjell", hits(dao, "mo", 2, true));
		assertEquals("grandmother=bestemor good morning=god morgen mother=mor", hits(dao, "mor", 0, false));
		// "sno" with false finds snø and snømann, so ø is folded to o before matching.
		assertEquals("snow=snø snowman=snømann", hits(dao, "sno", 2, false));
		dao.close();
	}
}
