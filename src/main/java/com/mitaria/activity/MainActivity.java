package com.mitaria.activity;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.mitaria.ui.AppUtils;
import com.mitaria.dict.enno.free.R;

public class MainActivity extends ListActivity {

    private static int sInstanceCount = 0;

    protected SharedPreferences prefs;
    protected int execCount = 0;
    private long lastInterstitialTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        //timestamp
        lastInterstitialTime = prefs.getLong("mLastInterstitialTime", System.currentTimeMillis());

        //welcome message
        execCount = prefs.getInt("num_execs", 0);
        // Only the first launch, when no count is stored yet, shows the welcome dialog.
        if (execCount == 0) {
            AppUtils.showMessageDialog(this, R.string.welcome);
        }

        //save state
        execCount++;
        // The count is saved already incremented, so every later launch sees a nonzero value and
        // skips the welcome.
        prefsEditor.putInt("num_execs", execCount);
        prefsEditor.commit();
    }

    @Override
    protected void onDestroy() {
        //save preferences before exit
        if (prefs != null) {
            SharedPreferences.Editor prefsEditor = prefs.edit();
            // Written on every destroy. Until the first write, the read in onCreate falls back to
            // the current time.
            prefsEditor.putLong("mLastInterstitialTime", System.currentTimeMillis());
            prefsEditor.commit();
        }

        super.onDestroy();
    }
}
