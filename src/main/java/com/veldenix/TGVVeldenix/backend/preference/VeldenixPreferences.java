package com.veldenix.TGVVeldenix.backend.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.veldenix.TGVVeldenix.ui.VeldenixApplication;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * VeldenixPreferences helps saving/loading into the shared preferences.
 */
public class VeldenixPreferences {
    private static final String TAG = VeldenixPreferences.class.getCanonicalName();
    /**
     * Every key lives in this one private file. Renaming it makes all stored values unreachable.
     */
    private static final String PREFERENCES = "com.veldenix.TGVVeldenix.backend.preference";

    public static final String KEY_LAST_UPDATE = "request.last_update";
    public static final String KEY_REQUEST_RESPONSE = "request.response_";
    public static final String KEY_REQUEST_HEADER_CORRELATION_ID = "request.header.correlation_id";
    public static final String KEY_ACCOUNT_ID = "account.id";
    public static final String KEY_ACCOUNT_LOYALTY_NUMBER = "account.loyalty.number";
    public static final String KEY_ACCOUNT_LOYALTY_FIRSTNAME = "account.loyalty.firstname";
    public static final String KEY_ACCOUNT_LOYALTY_STATUS = "account.loyalty.status";
    public static final String KEY_ACCOUNT_LOYALTY = "account.loyalty";
    public static final String KEY_ACCOUNT_LOYALTY_ORDERS = "account.loyalty.orders";
    public static final String KEY_ACCOUNT_LOYALTY_MONEY_POINT = "account.loyalty.moneypoints";
    public static final String KEY_OLD_APP_LOYALTY_SYNCED = "migration.loyalty";
    public static final String KEY_ARTICLES_VIEW = "account.articles.view";
    public static final String KEY_ACCOUNT_LOYALTY_QRCODE = "account.loyalty.qrcode";
    public static final String KEY_OLD_APP_ORDERS_SYNCED = "migration.orders";
    public static final String KEY_LANG = "account.lang";

    /**
     * Get preferences
     *
     * @return : Shared preferences of app
     */
    private static SharedPreferences getPreferences() {
        return VeldenixApplication.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Sets or overwrites the value of the specified key in the preference file.
     *
     * @param key   : Key to edit
     * @param value : Value to put
     */
    public static void putString(@NonNull String key, String value) {
        // apply() makes the value visible to reads at once but writes to disk later. A null value
        // removes the key.
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Sets or overwrites the value of the specified key in the preference file.
     *
     * @param key   : Key to edit
     * @param value : Value to put
     */
    public static void putStringList(@NonNull String key, List<String> value) {
        // Each item is followed by a comma, so ["a","b"] is stored as "a,b,". An item that itself
        // holds a comma comes back as two items.
        StringBuilder list = new StringBuilder();

        if (value == null) {
            // Clears the key, so getStringList then returns null.
            putString(key, null);
        } else {
            for (int i = 0; i < value.size(); i++) {
                list.append(value.get(i)).append(",");
            }
            // An empty list is stored as "", which getStringList also reads back as null.
            putString(key, list.toString());
        }
    }

    /**
     * Sets or overwrites the value of the specified key in the preference file.
     *
     * @param key   : Key to edit
     * @param value : Value to put
     */
    public static void putBoolean(@NonNull String key, Boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Sets or overwrites the value of the specified key in the preference file.
     *
     * @param key   : Key to edit
     * @param value : Value to put
     */
    public static void putInteger(@NonNull String key, Integer value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * Sets or overwrites the value of the specified key in the preference file.
     *
     * @param key   : Key to edit
     * @param value : Value to put
     */
    public static void putLong(@NonNull String key, Long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    /**
     * Sets or overwrites the value of the specified key in the preference file.
     *
     * @param key   : Key to edit
     * @param value : Value to put
     */
    public static void putFloat(@NonNull String key, Float value) {
        getPreferences().edit().putFloat(key, value).apply();
    }

    /**
     * Sets or overwrites the value of the specified key in the preference file.
     *
     * @param key   : Key to edit
     * @param value : Value to put
     */
    public static void putDate(@NonNull String key, Date value) {
        // A null date is stored as 0. getDate treats any value of 0 or less as missing, so dates
        // at or before the epoch can't be stored and read back.
        putLong(key, value != null ? value.getTime() : 0l);
    }

    /**
     * Sets or overwrites the value of the specified key in the preference file.
     *
     * @param key   : Key to edit
     * @param value : Value to put
     */
    public static void putUuid(@NonNull String key, UUID value) {
        putString(key, value != null ? value.toString() : null);
    }

    /**
     * Returns the value of the specified key of the preference file or null if none exists.
     *
     * @param key : Key to get
     * @return String : Value of the key
     */
    @Nullable
    public static String getString(@NonNull String key) {
        return getString(key, null);
    }

    /**
     * Returns the value of the specified key of the preference file or the default value if none exists.
     *
     * @param key          : Key to get
     * @param defaultValue : Default value of the key
     * @return String : Value of the key
     */
    @Nullable
    public static String getString(@NonNull String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * Returns the value of the specified key of the preference file or null if none exists.
     *
     * @param key : Key to get
     * @return List : Value of the key
     */
    @Nullable
    public static List<String> getStringList(@NonNull String key) {
        String data = getString(key);

        if (data == null || data.isEmpty()) {
            return null;
        } else {
            // split drops trailing empty strings, so "a,b," gives [a, b]. Arrays.asList is
            // fixed-size, so callers can't add or remove items.
            return Arrays.asList(data.split(","));
        }
    }

    /**
     * Returns the value of the specified key of the preference file or null if none exists.
     *
     * @param key : Key to get
     * @return Boolean : Value of the key
     */
    @Nullable
    public static Boolean getBoolean(@NonNull String key) {
        return getBoolean(key, null);
    }

    /**
     * Returns the value of the specified key of the preference file or the default value if none exists.
     *
     * @param key          : Key to get
     * @param defaultValue : Default value of the key
     * @return Boolean : Value of the key
     */
    @Nullable
    public static Boolean getBoolean(@NonNull String key, Boolean defaultValue) {
        // A null default can't be unboxed, so a missing key returns it directly
        if (defaultValue == null && !getPreferences().contains(key)) {
            return null;
        }
        return getPreferences().getBoolean(key, defaultValue != null ? defaultValue : false);
    }

    /**
     * Returns the value of the specified key of the preference file or null if none exists.
     *
     * @param key : Key to get
     * @return Integer : Value of the key
     */
    @Nullable
    public static Integer getInteger(@NonNull String key) {
        return getInteger(key, null);
    }

    /**
     * Returns the value of the specified key of the preference file or the default value if none exists.
     *
     * @param key          : Key to get
     * @param defaultValue : Default value of the key
     * @return Integer : Value of the key
     */
    @Nullable
    public static Integer getInteger(@NonNull String key, Integer defaultValue) {
        // A null default can't be unboxed, so a missing key returns it directly
        if (defaultValue == null && !getPreferences().contains(key)) {
            return null;
        }
        return getPreferences().getInt(key, defaultValue != null ? defaultValue : 0);
    }

    /**
     * Returns the value of the specified key of the preference file or 0 if none exists.
     *
     * @param key : Key to get
     * @return Long : Value of the key
     */
    @Nullable
    public static Long getLong(@NonNull String key) {
        // Unlike the other single-argument getters, a missing key gives 0 here, not null.
        return getLong(key, 0l);
    }

    /**
     * Returns the value of the specified key of the preference file or the default value if none exists.
     *
     * @param key          : Key to get
     * @param defaultValue : Default value of the key
     * @return Long : Value of the key
     */
    @Nullable
    public static Long getLong(@NonNull String key, Long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    /**
     * Returns the value of the specified key of the preference file or null if none exists.
     *
     * @param key : Key to get
     * @return Float : Value of the key
     */
    @Nullable
    public static Float getFloat(@NonNull String key) {
        return getFloat(key, null);
    }

    /**
     * Returns the value of the specified key of the preference file or the default value if none exists.
     *
     * @param key          : Key to get
     * @param defaultValue : Default value of the key
     * @return Float : Value of the key
     */
    @Nullable
    public static Float getFloat(@NonNull String key, Float defaultValue) {
        // A null default can't be unboxed, so a missing key returns it directly
        if (defaultValue == null && !getPreferences().contains(key)) {
            return null;
        }
        return getPreferences().getFloat(key, defaultValue != null ? defaultValue : 0f);
    }

    /**
     * Returns the value of the specified key from the preference file or the default value if none exists.
     *
     * @param key          : Key to get
     * @param defaultValue : Default value of the key
     * @return Date : Value of the key
     */
    @Nullable
    public static Date getDate(@NonNull String key, Date defaultValue) {
        long date = getLong(key, 0l);
        // Zero or a negative value means absent and falls back to defaultValue.
        return date > 0 ? new Date(date) : defaultValue;
    }

    /**
     * Returns the value of the specified key of the preference file or the default value if none exists.
     *
     * @param key          : Key to get
     * @param defaultValue : Default value of the key
     * @return UUID : Value of the key
     */
    @Nullable
    public static UUID getUuid(@NonNull String key, UUID defaultValue) {
        String uuid = getString(key, null);
        // Text that isn't a valid UUID makes UUID.fromString throw IllegalArgumentException.
        return uuid != null ? UUID.fromString(uuid) : defaultValue;
    }
}
