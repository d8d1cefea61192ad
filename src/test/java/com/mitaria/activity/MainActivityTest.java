/*
 * Robolectric tests drive MainActivity through its real views. Each test launches a fresh
 * activity, sets the mode spinner, the direction radio button and the query field, then builds the
 * rows back from the list adapter. The tests cover the first-launch welcome dialog and launch
 * counter, the timestamp saved on close and reloaded on the next launch, results per mode and
 * direction, star toggling and the share chooser.
 */
package com.mitaria.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.mitaria.MyApp;
import com.mitaria.dict.enno.free.R;
import com.mitaria.ui.WordRowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() runs create, start and resume, so onCreate side effects such as the dialog and
	 * preference writes have already happened when it returns.
	 */
	private ActivityController<MainActivity> launch() {
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private WordRowView[] search(MainActivity activity, String query, int mode, int direction) {
		((Spinner) activity.findViewById(R.id.mode)).setSelection(mode);
		((RadioButton) activity.findViewById(direction)).setChecked(true);
		((EditText) activity.findViewById(R.id.query)).setText(query);
		// The adapter is read straight after setText, so these assertions hold only if the list
		// updates synchronously on that change.
		ListView list = activity.getListView();
		WordRowView[] rows = new WordRowView[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			// Rows are built with no recycled view and cast, so the adapter must return
			// WordRowView instances.
			rows[i] = (WordRowView) list.getAdapter().getView(i, null, list);
		}
		return rows;
	}

	private String texts(WordRowView[] rows) {
		StringBuilder sb = new StringBuilder();
		for (WordRowView row : rows) {
			// Each row becomes text=text2, with a trailing * when its checkbox is checked (for
			// example cat=katt*). Rows are space-separated and the last space is trimmed, so an
			// empty list yields "".
			sb.append(row.getText()).append('=').append(row.getText2()).append(row.getCheckBoxState() ? "*" : "").append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void startsMyAppAndMainActivity() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
		assertNotNull(launch().get());
	}

	@Test
	public void welcomeShowsOnFirstLaunchOnly() {
		// The first activity is destroyed, yet the dialog it showed is still reported as showing.
		launch().destroy();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.welcome), shadowOf(dialog).getMessage().toString());
		assertEquals(1, prefs().getInt("num_execs", 0));

		// A second launch shows no new dialog, so the latest is still the first one, while the
		// counter still goes from 1 to 2.
		launch();
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(2, prefs().getInt("num_execs", 0));
	}

	@Test
	public void closingStoresTimestampThatNextLaunchReads() throws Exception {
		long before = System.currentTimeMillis();
		launch().destroy();
		// The preference key and the field name differ. The value stored on destroy must fall
		// between the clock readings taken before and after.
		long stored = prefs().getLong("mLastInterstitialTime", 0);
		assertTrue(stored >= before && stored <= System.currentTimeMillis());

		// The field is private, so it is read by reflection on a newly launched activity.
		java.lang.reflect.Field field = MainActivity.class.getDeclaredField("lastInterstitialTime");
		field.setAccessible(true);
		assertEquals(stored, field.getLong(launch().get()));
	}

	@Test
	public void searchListsRowsByModeAndDirection() {
		MainActivity activity = launch().get();
		// Mode 1 returns only the exact word, while modes 0 and 2 also return longer words.
		// Capitalised Blå and Øl still match lowercase headwords, and an empty query lists
		// nothing.
		assertEquals("snow=snø snowman=snømann", texts(search(activity, "snow", 0, R.id.en_no)));
		assertEquals("snow=snø", texts(search(activity, "snow", 1, R.id.en_no)));
		assertEquals("blå=blue blåbær=blueberry", texts(search(activity, "Blå", 2, R.id.no_en)));
		assertEquals("øl=beer", texts(search(activity, "Øl", 1, R.id.no_en)));
		assertEquals("", texts(search(activity, "", 0, R.id.en_no)));
	}

	@Test
	public void starTapsAddAndRemoveFavorites() {
		MainActivity activity = launch().get();
		// Clicking the row's first child stars cat. The reverse-direction row katt=cat stays
		// unstarred because its headword differs.
		search(activity, "cat", 1, R.id.en_no)[0].getChildAt(0).performClick();
		assertEquals("cat=katt*", texts(search(activity, "cat", 1, R.id.en_no)));
		assertEquals("katt=cat", texts(search(activity, "katt", 1, R.id.no_en)));

		// A second click, on a freshly built row, unstars the entry again.
		search(activity, "cat", 1, R.id.en_no)[0].getChildAt(0).performClick();
		assertEquals("cat=katt", texts(search(activity, "cat", 1, R.id.en_no)));
	}

	@Test
	public void rowTapSharesHeadwordAndTranslation() {
		MainActivity activity = launch().get();
		WordRowView row = search(activity, "bear", 1, R.id.en_no)[0];
		// Tapping a row starts a chooser that wraps a send intent whose text is "headword:
		// translation".
		activity.getListView().performItemClick(row, 0, 0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("bear: bjørn", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
