/*
 * Runs dictionary lookups on the dict_en_no table over a connection that open() must set up before
 * search or close is called. search picks the column from the direction and the SQL form from the
 * filter, and returns a cursor that the caller has to close.
 */
package com.mitaria.dict.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DictionaryDao {
	protected DatabaseHelper dbHelper;
	protected SQLiteDatabase database;

	public DictionaryDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	private String appendWildcard(String query, int filter) {
		switch (filter) {
		case 2:
			return query + "*";
		}
		return query;
	}

	public Cursor search(String query, int filter, boolean direction) {
		// Single quotes are doubled because the query is spliced into a single-quoted SQL literal.
		String escapedQuery = query.replaceAll("'", "''");
		String sortColumn = direction ? "en" : "no_norm";
		String searchColumn = sortColumn;
		String selection;
		String[] selArgs = null;
		String[] columns = { "en", "no" };

		// Filter 1 gives an exact full-text MATCH and filter 2 a prefix MATCH, e.g. hus with
		// filter 2 on no→en gives no_norm MATCH 'hus*'. Any other filter, such as 0, gives a
		// substring test, no_norm LIKE '%hus%'.
		if ((filter == 2) || (filter == 1)) {
			searchColumn += " MATCH '" + appendWildcard(escapedQuery, filter) + "'";
			selection = searchColumn;
		} else {
			selection = searchColumn + " LIKE '%" + escapedQuery + "%'";
		}

		String sortOrder = sortColumn + " COLLATE NOCASE";

		return database.query("dict_en_no", columns, selection, selArgs, null, null, sortOrder, null);
	}

	public synchronized DictionaryDao open() throws SQLException {
		database = dbHelper.openDatabase();
		return this;
	}

	public synchronized void close() {
		database.close();
		dbHelper.close();
	}

}
