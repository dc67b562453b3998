package com.fendavel.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Small key-value store over one SharedPreferences file shared by the whole app, whatever context
 * is passed. Lists are kept as one string joined with a control character that never occurs in
 * the stored ids, URLs or paths.
 */
public class TinyDB {

    private static final String SEPARATOR = "\u001F";

    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("TinyDB", Context.MODE_PRIVATE);
    }

    /** @return the stored string, or "" when the key is missing */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** @return a new mutable list, empty when the key is missing or holds no entries */
    public ArrayList<String> getListString(String key) {
        String joined = getString(key);
        if (joined.isEmpty()) {
            return new ArrayList<String>();
        }
        return new ArrayList<String>(Arrays.asList(joined.split(SEPARATOR, -1)));
    }

    public void putListString(String key, ArrayList<String> list) {
        putString(key, TextUtils.join(SEPARATOR, list));
    }
}
