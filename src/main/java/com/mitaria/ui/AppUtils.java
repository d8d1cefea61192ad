/*
 * Static helpers used by the UI: accent folding for Norwegian search text, a one-button message
 * dialog and a plain-text share chooser.
 */
package com.mitaria.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.mitaria.dict.enno.free.AppConfig;
import com.mitaria.dict.enno.free.R;

import java.util.HashMap;
import java.util.Map;

public class AppUtils {

    /**
     * Maps each listed lowercase accented letter to its bare letter; normalize only consults it
     * after lowercasing, so no uppercase keys are needed.
     */
    private static Map<Character, Character> accentMap = new HashMap<Character, Character>();

    // populate accent map
    static {
        accentMap.put('ø', 'o');
        accentMap.put('å', 'a');
        accentMap.put('é', 'e');
        accentMap.put('è', 'e');
        accentMap.put('ê', 'e');
        accentMap.put('ó', 'o');
        accentMap.put('ò', 'o');
        accentMap.put('â', 'a');
        accentMap.put('ô', 'o');
        accentMap.put('ü', 'u');
        accentMap.put('á', 'a');
        accentMap.put('à', 'a');
    }

    public static String normalize(String str) {
        if (str == null) {
            return null;
        }

        // Lowercasing happens before the æ replacement so that Æ is caught too, and the
        // replacement runs before the loop, which then walks the expanded string; e.g. "Blåbær"
        // becomes "blåbær", then "blåbaer", then "blabaer".
        StringBuilder sb = new StringBuilder(
            str.toLowerCase(AppConfig.LOCALE).replaceAll("æ", "ae")
        );

        for (int i = 0; i < sb.length(); i++) {
            Character c = accentMap.get(sb.charAt(i));
            if (c != null) {
                sb.setCharAt(i, c);
            }
        }

        return sb.toString();
    }

    public static void showMessageDialog(Context ctx, int msgId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // Not cancelable, so the dialog closes only through the OK button, which cancels it.
        builder.setMessage(ctx.getString(msgId))
            .setCancelable(false)
            .setPositiveButton(ctx.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void shareText(Context context, String str1, String str2) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Joins the two texts as "first: second", e.g. "house: hus", and offers it through a
        // titled chooser.
        sendIntent.putExtra(Intent.EXTRA_TEXT, str1 + ": " + str2);
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share)));
    }
}
