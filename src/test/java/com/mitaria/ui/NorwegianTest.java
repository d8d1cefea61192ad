/*
 * Checks AppUtils.normalize and CollatorComparator on Norwegian letters.
 */
package com.mitaria.ui;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NorwegianTest {

	@Test
	public void normalizeFoldsNorwegianLettersAndAccents() {
		// Lowercases, folds æ to ae and ø, å to o, a, and drops accents: "Ærø Blåbær Idé" becomes
		// "aero blabaer ide". Null comes back as null.
		assertEquals("aero blabaer ide", AppUtils.normalize("Ærø Blåbær Idé"));
		assertNull(AppUtils.normalize(null));
	}

	@Test
	public void collatorOrdersNorwegianLettersLast() {
		String[] words = { "ål", "øl", "zoo", "ærlig", "alt" };
		// Norwegian collation puts æ, ø and å after z, in that order.
		Arrays.sort(words, new CollatorComparator());
		assertEquals(Arrays.asList("alt", "zoo", "ærlig", "øl", "ål"), Arrays.asList(words));
	}
}
