/*
 * Holds one search result: two strings fixed at construction, plus a mutable starred flag that
 * starts false.
 */
package com.mitaria.ui;

/**
 * One dictionary hit: the searched language's word, its translation and whether it is starred.
 */
public class WordEntry {

	private String headword;
	private String translation;
	private boolean starred;

	public WordEntry(String headword, String translation) {
		this.headword = headword;
		this.translation = translation;
	}

	public String getHeadword() {
		return headword;
	}

	public String getTranslation() {
		return translation;
	}

	public boolean isStarred() {
		return starred;
	}

	/**
	 * Changes only this flag; nothing here adds the entry to or removes it from Favorites.
	 */
	public void setStarred(boolean starred) {
		this.starred = starred;
	}
}
