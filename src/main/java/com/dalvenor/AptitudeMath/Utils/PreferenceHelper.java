/*
 * Wraps one private SharedPreferences file, named by AppConstants.PREF_NAME, behind typed get and
 * put pairs for user session values, a high score, credit and payment flags, app update details
 * and outlet location data. Every put method except putLocationsInOrder opens an editor, writes
 * one key and calls commit, which writes to storage synchronously before returning. Only
 * putLocationsInOrder hands the commit result back to the caller. Getters read from the same
 * preferences object and fall back to a fixed default when a key is absent: null for user id,
 * tokens, email and payment plan, an empty string for outlet, hub and update fields, and zero for
 * numbers. A string list is kept as a count key plus one indexed key per item.
 */
package com.dalvenor.AptitudeMath.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class PreferenceHelper {
    /**
     * Opened once in the constructor; every getter and setter reads or writes through this one
     * instance.
     */
    private SharedPreferences app_prefs;
    private Context context;
    private static PreferenceHelper phInstance;

    /**
     * Private key names for single values; renaming any of them leaves data already saved under
     * the old name unreachable.
     */
    private final String USER_ID = "user_id";
    private final String DEVICE_TOKEN = "device_token";
    private final String SESSION_TOKEN = "session_token";
    private final String EMAIL = "email";
    private final String OUTLET_LATITUDE = "outlet_latitude";
    private final String OUTLET_LONGITUDE = "outlet_longitude";
    private final String DEST_LATITUDE = "dest_latitude";
    private final String OUTLET_NAME = "outlet_name";
    private final String OUTLET_NUMBER = "outlet_number";
    private final String OUTLET_ADDRESS = "outlet_address";
    private final String OUTLET_ID = "outlet_id";
    private final String HUB_ID = "hub_id";
    private final String HIGHEST_SCORE = "highest_score";
    /**
     * Public key names, so other classes can use the same keys; LOCATIONS and LOCATIONS_COUNT are
     * prefixes that the list methods extend with a caller key.
     */
    public static final String CREDIT_ERROR = "credit_error";
    public static final String PAYMENT_PLAN = "payment_plan";
    public static final String CREDIT_WARNING = "credit_warning";
    public static final String APP_UPDATE_LOCATION = "app_update_location";
    public static final String APP_UPDATE_STATUS = "app_update_status";
    public static final String APP_VERSION = "app_version";
    public static final String LOCATIONS = "locations_pref_";
    public static final String LOCATIONS_COUNT = "location_count_";

    public PreferenceHelper(Context context) {
        // MODE_PRIVATE limits the file to this app, and because the name is the constant
        // PREF_NAME, every PreferenceHelper in the app reads and writes the same file.
        this.app_prefs = context.getSharedPreferences(AppConstants.PREF_NAME, Context.MODE_PRIVATE);
        this.context = context;
    }

    /* User ID */
    public void putUserId(String id) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(USER_ID, id);
        // commit returns whether the write succeeded; the result is dropped here, as in the other
        // single-value setters.
        edit.commit();
    }

    public String getUserId() {
        // Returns null when no id has been stored, so callers must check before use.
        return app_prefs.getString(USER_ID, null);
    }

    /* Highest score */
    public int getHighestScore() {
        return app_prefs.getInt(HIGHEST_SCORE, 0);
    }

    public void putHighestScore(int score) {
        SharedPreferences.Editor edit = app_prefs.edit();
        // Overwrites without comparing to the stored score, so a lower value replaces a higher one
        // if passed in.
        edit.putInt(HIGHEST_SCORE, score);
        edit.commit();
    }

    /* CREDIT_ERROR */
    public int getCreditError() {
        return app_prefs.getInt(CREDIT_ERROR, 0);
    }

    public void putCreditError(int creditError) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putInt(CREDIT_ERROR, creditError);
        edit.commit();
    }

    /* PAYMENT_PLAN */
    public String getPaymentPlan() {
        return app_prefs.getString(PAYMENT_PLAN, null);
    }

    public void putPaymentPlan(String plan) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(PAYMENT_PLAN, plan);
        edit.commit();
    }

    /* CREDIT_WARNING */
    public int getCreditWarning() {
        return app_prefs.getInt(CREDIT_WARNING, 0);
    }

    public void putCreditWarning(int creditWarning) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putInt(CREDIT_WARNING, creditWarning);
        edit.commit();
    }

    /**
     * Stores the count under LOCATIONS_COUNT + key and each item under LOCATIONS + key + "_" +
     * index, all in one editor so they commit together. For key "home" and ["a","b"] it writes
     * location_count_home = 2, locations_pref_home_0 = "a" and locations_pref_home_1 = "b". A
     * later, shorter list leaves higher-index items stored, but getLocationOrder stops at the new
     * count so they are not read. A null list throws a NullPointerException at size().
     */
    public boolean putLocationsInOrder(ArrayList<String> locations, String key) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putInt(LOCATIONS_COUNT + key, locations.size());
        for (int i = 0; i < locations.size(); i++) {
            edit.remove(LOCATIONS + key + "_" + i);
            edit.putString(LOCATIONS + key + "_" + i, locations.get(i));
        }
        // Returns true only if the count and all items were written.
        return edit.commit();
    }

    public ArrayList<String> getLocationOrder(String key) {
        ArrayList<String> locations = new ArrayList<>();
        // A missing count reads as 0 and gives an empty list; a missing item key adds null rather
        // than being skipped, so the list length always equals the stored count.
        int len = app_prefs.getInt(LOCATIONS_COUNT + key, 0);
        for (int i = 0; i < len; i++) {
            locations.add(app_prefs.getString(LOCATIONS + key + "_" + i, null));
        }
        return locations;
    }

    //app_version
    public void putUpdateVersion(String version) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(APP_VERSION, version);
        edit.commit();
    }

    public String getUpdateVersion() {
        // Update fields default to an empty string, unlike the token and email getters, which
        // default to null.
        return app_prefs.getString(APP_VERSION, "");
    }

    public void putUpdateStatus(String status) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(APP_UPDATE_STATUS, status);
        edit.commit();
    }

    public String getUpdateStatus() {
        return app_prefs.getString(APP_UPDATE_STATUS, "");
    }

    public void putUpdateLocation(String location) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(APP_UPDATE_LOCATION, location);
        edit.commit();
    }

    public String getUpdateLocation() {
        return app_prefs.getString(APP_UPDATE_LOCATION, "");
    }

    // Hub ID
    public void putHubId(String id) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(HUB_ID, id);
        edit.commit();
    }

    //outlet
    public String getOutletId() {
        // Outlet and hub getters return an empty string when nothing is stored.
        return app_prefs.getString(OUTLET_ID, "");
    }

    // Outlet ID
    public void putOutletId(String id) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(OUTLET_ID, id);
        edit.commit();
    }

    //outlet Name
    public String getOutletName() {
        return app_prefs.getString(OUTLET_NAME, "");
    }


    public void putOutletName(String name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(OUTLET_NAME, name);
        edit.commit();
    }

    //outlet address
    public String getOutletAddress() {
        return app_prefs.getString(OUTLET_ADDRESS, "");
    }

    public void putOutletAddress(String address) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(OUTLET_ADDRESS, address);
        edit.commit();
    }

    //outlet number
    public String getOutletNumber() {
        return app_prefs.getString(OUTLET_NUMBER, "");
    }

    public void putOutletNumber(String number) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(OUTLET_NUMBER, number);
        edit.commit();
    }

    // hub ID
    public String getHubId() {
        return app_prefs.getString(HUB_ID, "");
    }

    /* Dest Latitude*/
    public void putDestinationLatitude(String dest_latitude) {
        // Stored as a string, unlike the outlet latitude and longitude, which are stored as
        // floats.
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(DEST_LATITUDE, dest_latitude);
        edit.commit();
    }

    /* Latitude */
    public void putLatitude(double latitude) {
        SharedPreferences.Editor edit = app_prefs.edit();
        // SharedPreferences has no double type, so the value is narrowed to float and keeps about
        // 7 significant digits, e.g. 12.3456789012 is read back as about 12.345679.
        edit.putFloat(OUTLET_LATITUDE, (float) latitude);
        edit.commit();
    }

    public double getLatitude() {
        // Widens the stored float back to double and returns 0.0 when unset; the precision lost in
        // putLatitude is not restored.
        return app_prefs.getFloat(OUTLET_LATITUDE, 0);
    }

    /* Longitude */
    public void putLongitude(double longitude) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putFloat(OUTLET_LONGITUDE, (float) longitude);
        edit.commit();
    }

    public double getLongitude() {
        // Same float round trip as getLatitude; returns 0.0 when unset.
        return app_prefs.getFloat(OUTLET_LONGITUDE, 0);

    }

    /* Device Token */
    public void putDeviceToken(String token) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(DEVICE_TOKEN, token);
        edit.commit();
    }

    public String getDeviceToken() {
        // Returns null when no token has been stored.
        return app_prefs.getString(DEVICE_TOKEN, null);
    }

    /* Session Token */
    public void putSessionToken(String token) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(SESSION_TOKEN, token);
        edit.commit();
    }

    public String getSessionToken() {
        return app_prefs.getString(SESSION_TOKEN, null);
    }

    /* Email */
    public void putEmail(String email) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(EMAIL, email);
        edit.commit();
    }

    public String getEmail() {
        // Returns null when no email has been stored.
        return app_prefs.getString(EMAIL, null);
    }


}
