/*
 * Keeps longs and objects in one private prefs file opened by init, objects as Base64 text of
 * their Java serialization, and reads JSON defaults from the assets. init must run before any
 * other method, since all of them use the fields it sets.
 */
package com.free.vpn.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;

/**
 * The app's SharedPreferences, set up by the app start. An object is stored Java-serialized, so
 * that it carries its own type.
 */
public class SharedPreferenceUtils {
    private static Context appContext;
    private static SharedPreferences prefs;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(appContext.getPackageName() + "_prefs", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public static void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Stores the object; with commit it is written before this returns.
     */
    public static void put(String key, Object value, boolean commit) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // An object that can't be serialized fails here, with its key in the message, before
            // anything is written.
            throw new IllegalArgumentException(key + " is not serializable", e);
        }
        // NO_WRAP keeps the text on one line; getObject decodes it with the same flag.
        SharedPreferences.Editor editor = prefs.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        if (commit) {
            editor.commit();
        } else {
            // apply writes in the background and returns at once.
            editor.apply();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, T defValue) throws IOException, ClassNotFoundException {
        String stored = prefs.getString(key, null);
        if (stored == null) return defValue;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            return (T) in.readObject();
        }
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * Reads the bundled default config of that name, JSON in the assets; null when there is none.
     */
    public static <T> T loadDefault(String name, Class<T> cls) {
        // A missing asset raises IOException and so gives null.
        try (Reader reader = new InputStreamReader(appContext.getAssets().open(name))) {
            return new Gson().fromJson(reader, cls);
        } catch (IOException e) {
            return null;
        }
    }
}
