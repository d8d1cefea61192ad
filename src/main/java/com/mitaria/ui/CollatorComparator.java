/*
 * Raw Comparator that orders strings with a Collator for AppConfig.COLLATOR_LOCALE; compare casts
 * both arguments, so a non-String element throws ClassCastException.
 */
package com.mitaria.ui;

import com.mitaria.dict.enno.free.AppConfig;

import java.text.Collator;
import java.util.Comparator;

public class CollatorComparator implements Comparator {
	Collator collator = Collator.getInstance(AppConfig.COLLATOR_LOCALE);

	public int collate(String s1, String s2) {
		return collator.compare(s1, s2);
	}

	@Override
	public int compare(Object s1, Object s2) {
		return collate((String) s1, (String) s2);
	}
}
