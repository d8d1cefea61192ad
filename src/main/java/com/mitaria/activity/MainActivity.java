/*
 * Dictionary search screen where each change to the query text, the match-mode spinner or the
 * direction radio group reruns a search through the DAO and rebuilds the list from the returned
 * cursor. The DAO is opened in onCreate and closed in onDestroy, and every search runs between the
 * two. Tapping a row shares its two texts. Default shared preferences hold a launch counter, which
 * triggers the welcome dialog on the first launch, and a timestamp written on destroy.
 */
package com.mitaria.activity;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.mitaria.dict.db.DictionaryDao;
import com.mitaria.ui.AppUtils;
import com.mitaria.ui.Favorites;
import com.mitaria.ui.WordEntry;
import com.mitaria.ui.WordRowView;
import com.mitaria.dict.enno.free.R;

public class MainActivity extends ListActivity
        implements TextWatcher, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

    private static int sInstanceCount = 0;

    protected SharedPreferences prefs;
    protected int execCount = 0;
    private long lastInterstitialTime = 0;

    private DictionaryDao dao;
    private EditText queryField;
    private Spinner modeChoice;
    private RadioGroup directionChoice;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // open() returns the DAO itself, so the connection is ready before the listeners
        // registered below can call search().
        dao = new DictionaryDao(this).open();
        queryField = findViewById(R.id.query);
        modeChoice = findViewById(R.id.mode);
        directionChoice = findViewById(R.id.direction);
        queryField.addTextChangedListener(this);
        modeChoice.setOnItemSelectedListener(this);
        directionChoice.setOnCheckedChangeListener(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        //timestamp
        lastInterstitialTime = prefs.getLong("mLastInterstitialTime", System.currentTimeMillis());

        //welcome message
        execCount = prefs.getInt("num_execs", 0);
        // num_execs is missing on the first launch, so the default 0 shows the welcome dialog
        // once; after the increment below the stored count is never 0 again.
        if (execCount == 0) {
            AppUtils.showMessageDialog(this, R.string.welcome);
        }

        //save state
        execCount++;
        prefsEditor.putInt("num_execs", execCount);
        prefsEditor.commit();
    }

    @Override
    protected void onDestroy() {
        //save preferences before exit
        if (prefs != null) {
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putLong("mLastInterstitialTime", System.currentTimeMillis());
            prefsEditor.commit();
        }
        // Closes both the DAO's connection and its helper, pairing with the open() call in
        // onCreate.
        dao.close();

        super.onDestroy();
    }

    /**
     * Lists the hits for the query field, the match mode (its position is the DAO's filter) and
     * the direction. A Norwegian query is normalized, as no_norm is.
     */
    private void search() {
        // Resource id 0 is never inflated because getView is overridden to build a new WordRowView
        // for each row, ignoring convertView.
        ArrayAdapter<WordEntry> adapter = new ArrayAdapter<WordEntry>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return new WordRowView(getContext(), getItem(position));
            }
        };
        String query = queryField.getText().toString();
        // True when the en_no button is checked, and then the query is used as typed; otherwise it
        // is folded first, e.g. "Blåbær" becomes "blabaer".
        boolean direction = directionChoice.getCheckedRadioButtonId() == R.id.en_no;
        // An empty query skips the DAO, so the empty adapter set below clears the list.
        if (query.length() > 0) {
            Cursor cursor = dao.search(direction ? query : AppUtils.normalize(query),
                    modeChoice.getSelectedItemPosition(), direction);
            while (cursor.moveToNext()) {
                // Cursor columns are en then no; the searched language becomes the headword, so
                // en→no keeps that order and no→en swaps the two.
                WordEntry entry = new WordEntry(cursor.getString(direction ? 0 : 1), cursor.getString(direction ? 1 : 0));
                entry.setStarred(Favorites.contains(entry.getHeadword()));
                adapter.add(entry);
            }
            cursor.close();
        }
        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The cast holds because the adapter's getView only ever returns WordRowView instances.
        WordRowView row = (WordRowView) v;
        AppUtils.shareText(this, row.getText(), row.getText2());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs a full search on every edit, including a deletion down to an empty field.
        search();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        search();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        search();
    }
}
