/*
 * List row built in code for one WordEntry: a star checkbox sits beside a vertical column that
 * holds the headword over the translation. Toggling the star copies the checkbox state into the
 * entry and then adds the entry to Favorites or removes it. The text getters read back what the
 * views show, and MainActivity shares those values when a row is clicked.
 */
package com.mitaria.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaria.dict.enno.free.R;

public class WordRowView extends LinearLayout {

	private CheckBox starBox;
	private TextView headwordView;
	private TextView translationView;
	protected LinearLayout textColumn;

	private WordEntry entry;

	public WordRowView(Context context, WordEntry entry) {
		super(context);
		this.setOrientation(HORIZONTAL);
		this.entry = entry;

		starBox = new CheckBox(context);
		starBox.setButtonDrawable(R.drawable.checkbox_star);
		starBox.setPadding(0, 0, 20, 0);
		starBox.setChecked(entry.isStarred());
		starBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checkbox has already toggled when onClick runs, so its current state is the
				// new starred value.
				WordRowView.this.entry.setStarred(getCheckBoxState());
				if (WordRowView.this.entry.isStarred()) {
					Favorites.add(WordRowView.this.entry);
				} else {
					Favorites.remove(WordRowView.this.entry);
				}
			}
		});
		addView(starBox, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Neither the checkbox nor the text views take focus, so taps on the row still reach the
		// ListView's item click.
		starBox.setFocusable(false);
		starBox.setFocusableInTouchMode(false);

		textColumn = new LinearLayout(context);
		textColumn.setOrientation(VERTICAL);
		addView(textColumn, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		headwordView = new TextView(context);
		headwordView.setText(entry.getHeadword());
		textColumn.addView(headwordView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		headwordView.setClickable(false);
		headwordView.setFocusable(false);
		headwordView.setFocusableInTouchMode(false);
		headwordView.setTextAppearance(context, R.style.text_top);
		headwordView.setPadding(6, 6, 6, 2);

		translationView = new TextView(context);
		translationView.setText(entry.getTranslation());
		textColumn.addView(translationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		translationView.setClickable(false);
		translationView.setFocusable(false);
		translationView.setFocusableInTouchMode(false);
		translationView.setTextAppearance(context, R.style.text_middle);
		translationView.setPadding(6, 6, 6, 2);
	}

	public boolean getCheckBoxState() {
		return starBox.isChecked();
	}

	public String getText() {
		return headwordView.getText().toString();
	}

	public String getText2() {
		return translationView.getText().toString();
	}

	/**
	 * Updates the checkbox and the entry but leaves Favorites unchanged, unlike a user tap on the
	 * star.
	 */
	public void setCheckBoxState(boolean check) {
		starBox.setChecked(check);
		entry.setStarred(check);
	}

	/**
	 * Changes only the shown text and not the entry; getText then returns the new value.
	 */
	public void setText(String text) {
		headwordView.setText(text);
	}

	public void setText2(String text) {
		translationView.setText(text);
	}
}
