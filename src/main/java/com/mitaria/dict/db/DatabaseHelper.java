/*
 * Provides the read-only dictionary database, filling it on first use from a zip archive in the
 * assets at the context's database path. openDatabase runs prepareDatabase, which probes for the
 * file and, only when it cannot be opened, creates it through the helper and then writes the
 * unzipped asset over it. A fresh read-only connection is then opened. Copy failures surface as
 * Error rather than as checked exceptions.
 */
package com.mitaria.dict.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

	private Context context;
	private final static String databaseName = "dict_en_no.db";
	private final String databasePath;

	public DatabaseHelper(Context context) {
		super(context, databaseName, null, 1);
		this.context = context;
		databasePath = context.getDatabasePath(databaseName).getPath();
	}
	
	/**
	 * Schema version 1 with empty onCreate and onUpgrade, because the tables come from the copied
	 * file and not from SQL run here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// intentionally empty
	}

	private boolean databaseExists() {
		SQLiteDatabase db = null;

		try {
			// Any SQLiteException, such as one for a missing file, is treated as the database not
			// existing.
			db = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// ignore, db doesn't exist
		}

		if (db != null) {
			db.close();
		}

		return (db != null);
	}

	private void copyDatabaseFromAssets() throws IOException {
		InputStream input = context.getAssets().open(databaseName + ".zip.jpg");
		ZipInputStream zInput = new ZipInputStream(new BufferedInputStream(input));
		OutputStream output;
		byte[] buffer;
		int size;
		while (zInput.getNextEntry() != null) {
			// Each entry's bytes are streamed to databasePath in 16 KiB chunks; read returns -1 at
			// the end of an entry, which ends the inner loop.
			buffer = new byte[16384];
			output = new FileOutputStream(databasePath);
			while ((size = zInput.read(buffer)) > 0) {
				output.write(buffer, 0, size);
			}

			output.flush();
			output.close();
			zInput.closeEntry();
		}
		zInput.close();
		input.close();
	}

	public SQLiteDatabase openDatabase() throws SQLException {
		try {

			prepareDatabase();

		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		// Opens a separate read-only connection on the context's database path, not the helper's own.
		return SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
	}

	public void prepareDatabase() throws IOException {

		if (!databaseExists()) {

			// creates the databases directory before the copy
			getReadableDatabase();

			try {
				copyDatabaseFromAssets();
			} catch (IOException e) {
				e.printStackTrace();
				throw new Error("Error copying database");
			}
		}
	}
}
