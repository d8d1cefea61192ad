/*
 * Keeps starred entries in one static, process-wide map keyed by headword, so adding an entry
 * whose headword is already present replaces it, and removal goes by headword alone.
 */
package com.mitaria.ui;

import java.util.Map;
import java.util.TreeMap;

/**
 * The starred entries, kept by headword in CollatorComparator's order.
 */
public class Favorites {

	@SuppressWarnings("unchecked")
	private static final Map<String, WordEntry> entries = new TreeMap<String, WordEntry>(new CollatorComparator());

	public static void add(WordEntry entry) {
		entries.put(entry.getHeadword(), entry);
	}

	public static void remove(WordEntry entry) {
		entries.remove(entry.getHeadword());
	}

	/**
	 * Lookup goes through the comparator, so headwords it deems equal count as the same key.
	 */
	public static boolean contains(String headword) {
		return entries.containsKey(headword);
	}
}
