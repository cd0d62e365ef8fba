/*
 * Keeps key-value data in the private SharedPreferences file named by MGD_CACHE through one shared
 * instance. It uses Gson to turn linked-account lists and the nationality list into JSON strings
 * that are stored under string keys. getMgdCache (and its aliases getInstance and from) builds the
 * instance and opens the file on first use, and each write commits at once. Missing keys read as
 * fixed defaults: "" for strings, false for booleans, 0 from readTime and Integer.MIN_VALUE from
 * readValue.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;

public class PreferenceStore {

    private static final String MGD_CACHE = "mgd_cache";

    /**
     * Created by the first getMgdCache call; the preferences are opened with that call's context,
     * and later contexts are not used.
     */
    private static PreferenceStore mgdCache;

    private Gson mGsonObject;

    private SharedPreferences preferences;

    public static PreferenceStore getMgdCache(Context context) {
        // setupCache runs before the instance is returned, so its preferences and Gson are ready
        // for every caller.
        if (null == mgdCache) {
            mgdCache = new PreferenceStore();
            mgdCache.setupCache(context);
        }
        return mgdCache;
    }

    private PreferenceStore() {
    }

    public void writeCache(String key, String value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        // commit writes to disk before returning; its success result is not checked.
        edit.commit();
    }

    public void writeCache(String key, boolean value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public void writeCache(String key, long value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public void writeCache(String key, int value) {
        SharedPreferences.Editor edit = preferences.edit();
        // Ints are stored as longs, so read them with readValue or readTime. Calling
        // SharedPreferences.getInt on such a key would throw ClassCastException.
        edit.putLong(key, value);
        edit.commit();
    }

    /**
     * Removes every key in the file, including stored account lists.
     */
    public void clearCache() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.commit();
    }

    public void clearCache(String key) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(key);
        edit.commit();
    }

    public String readCache(String key) {
        // A missing key and a stored "" both come back as "".
        return preferences.getString(key, "");
    }

    public int readValue(String key) {
        // A missing key gives Integer.MIN_VALUE. A long stored through the long overload is
        // truncated: 4294967301 (2^32 + 5) comes back as 5.
        return (int) preferences.getLong(key, Integer.MIN_VALUE);
    }

    public boolean readStatus(String key) {
        return preferences.getBoolean(key, false);
    }

    public long readTime(String key) {
        // Reads the same stored longs as readValue, but returns 0 when the key is missing.
        return preferences.getLong(key, 0);
    }

    private void setupCache(Context context) {
        this.preferences = context.getSharedPreferences(MGD_CACHE, Context.MODE_PRIVATE);
        mGsonObject = new GsonBuilder().create();
    }

    public String convertAccounts(List<LinkedAccountsModel> list){
        String linkedAccData = "";
        // An empty list gives "", which getAccounts reads back as an empty list without parsing;
        // the list must not be null.
        if (!list.isEmpty()) {
            linkedAccData = mGsonObject.toJson(list);
        }
        return linkedAccData;
    }

    public List<LinkedAccountsModel> getAccounts(String linkedAccounts){
        // The argument is the preference key, not JSON.
        String accounts = readCache(linkedAccounts);
        if (accounts.isEmpty()) {
            return new ArrayList<>();
        } else {
            // The TypeToken keeps the element type, so the elements come back as
            // LinkedAccountsModel rather than Gson's generic maps.
            Type linkedAcc = new TypeToken<ArrayList<LinkedAccountsModel>>() {
            }.getType();
            return mGsonObject.fromJson(accounts, linkedAcc);
        }
    }

    public static PreferenceStore getInstance(Context context) {
        return getMgdCache(context);
    }

    public static PreferenceStore from(Context context) {
        return getMgdCache(context);
    }

    /**
     * Returns "" for a missing key, like readCache.
     */
    public String getString(String key) {
        return readCache(key);
    }

    public String get(String key) {
        return readCache(key);
    }

    public void putString(String key, String value) {
        writeCache(key, value);
    }

    public void saveString(String key, String value) {
        writeCache(key, value);
    }

    public void put(String key, String value) {
        writeCache(key, value);
    }

    public void remove(String key) {
        clearCache(key);
    }

    public boolean getBoolean(String key) {
        return readStatus(key);
    }

    public void putBoolean(String key, boolean value) {
        writeCache(key, value);
    }

    public long getLong(String key) {
        return readTime(key);
    }

    public void putLong(String key, long value) {
        writeCache(key, value);
    }

    public List<LinkedAccountsModel> getList(String key) {
        return getAccounts(key);
    }

    public List<LinkedAccountsModel> getLinkedAccounts(String key) {
        return getAccounts(key);
    }

    public List<LinkedAccountsModel> getAccountList(String key) {
        return getAccounts(key);
    }

    public List<LinkedAccountsModel> getLinkedAccountList(String key) {
        return getAccounts(key);
    }

    /**
     * toJson and serializeLinkedAccounts both return what convertAccounts returns.
     */
    public String toJson(List<LinkedAccountsModel> list) {
        return convertAccounts(list);
    }

    public String serializeLinkedAccounts(List<LinkedAccountsModel> list) {
        return convertAccounts(list);
    }

    public String nationalityListToJson(GetNationalityList nationalityList) {
        // Storing this string with writeCache under a key lets getNationalityList read it back
        // from that key.
        return mGsonObject.toJson(nationalityList);
    }

    /**
     * The argument is the preference key. Returns null when nothing is stored under it.
     */
    public GetNationalityList getNationalityList(String key) {
        return mGsonObject.fromJson(readCache(key), GetNationalityList.class);
    }

    public GetNationalityList getCachedNationalityList(String key) {
        return getNationalityList(key);
    }

    public GetNationalityList getObject(String key) {
        return getNationalityList(key);
    }
}
