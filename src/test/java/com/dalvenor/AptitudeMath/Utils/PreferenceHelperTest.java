/*
 * Robolectric tests that pin down how PreferenceHelper stores and defaults each group of settings.
 * Most tests write with one helper and read with a fresh one, so a value passes only if it went
 * through the preferences file named by AppConstants.PREF_NAME. Where a getter cannot show the
 * layout, the tests read raw keys from that file directly. Each test expects the defaults for
 * anything not yet written.
 */
package com.dalvenor.AptitudeMath.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    /**
     * A new instance per call keeps in-memory state from hiding a write that never reached
     * storage.
     */
    private static PreferenceHelper helper() {
        return new PreferenceHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Opens the same file the helper uses, so raw key names and stored types can be checked.
     */
    private static SharedPreferences file() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppConstants.PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns an ArrayList so order-sensitive equals can compare it with the helper's lists.
     */
    private static ArrayList<String> list(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @Test
    public void signedInUser() {
        PreferenceHelper reader = helper();
        // Unset user and session strings are expected to read as null.
        assertNull(reader.getUserId());
        assertNull(reader.getEmail());
        assertNull(reader.getSessionToken());
        assertNull(reader.getDeviceToken());

        PreferenceHelper writer = helper();
        writer.putUserId("u1");
        writer.putEmail("a@b.c");
        writer.putSessionToken("session");
        writer.putDeviceToken("device");

        reader = helper();
        assertEquals("u1", reader.getUserId());
        assertEquals("a@b.c", reader.getEmail());
        assertEquals("session", reader.getSessionToken());
        assertEquals("device", reader.getDeviceToken());
    }

    @Test
    public void highestScore() {
        // An unset score reads as 0; after writing 7 then 42, a fresh reader sees 42.
        assertEquals(0, helper().getHighestScore());
        PreferenceHelper writer = helper();
        writer.putHighestScore(7);
        writer.putHighestScore(42);
        assertEquals(42, helper().getHighestScore());
    }

    @Test
    public void creditAndPlan() {
        PreferenceHelper reader = helper();
        // Credit counters default to 0, while the plan defaults to null.
        assertEquals(0, reader.getCreditError());
        assertEquals(0, reader.getCreditWarning());
        assertNull(reader.getPaymentPlan());

        PreferenceHelper writer = helper();
        writer.putCreditError(3);
        writer.putCreditWarning(5);
        writer.putPaymentPlan("monthly");

        reader = helper();
        assertEquals(3, reader.getCreditError());
        assertEquals(5, reader.getCreditWarning());
        assertEquals("monthly", reader.getPaymentPlan());
    }

    @Test
    public void orderedListUnderKey() {
        // The write reports success with true, and the list comes back in insertion order, not
        // sorted.
        assertTrue(helper().putLocationsInOrder(list("b", "a", "c"), "home"));
        assertEquals(list("b", "a", "c"), helper().getLocationOrder("home"));
        // A key that was never written yields an empty list, not null.
        assertEquals(list(), helper().getLocationOrder("never"));
    }

    @Test
    public void appUpdate() {
        PreferenceHelper reader = helper();
        // Update fields default to the empty string, unlike the user fields above, which default
        // to null.
        assertEquals("", reader.getUpdateVersion());
        assertEquals("", reader.getUpdateStatus());
        assertEquals("", reader.getUpdateLocation());

        PreferenceHelper writer = helper();
        writer.putUpdateVersion("2.1");
        writer.putUpdateStatus("forced");
        writer.putUpdateLocation("store");

        reader = helper();
        assertEquals("2.1", reader.getUpdateVersion());
        assertEquals("forced", reader.getUpdateStatus());
        assertEquals("store", reader.getUpdateLocation());
    }

    @Test
    public void outletAndHub() {
        PreferenceHelper reader = helper();
        assertEquals("", reader.getOutletId());
        assertEquals("", reader.getOutletName());
        assertEquals("", reader.getOutletAddress());
        assertEquals("", reader.getOutletNumber());
        assertEquals("", reader.getHubId());

        PreferenceHelper writer = helper();
        writer.putOutletId("o1");
        writer.putOutletName("Main");
        writer.putOutletAddress("1 Road");
        writer.putOutletNumber("555");
        writer.putHubId("h1");

        reader = helper();
        assertEquals("o1", reader.getOutletId());
        assertEquals("Main", reader.getOutletName());
        assertEquals("1 Road", reader.getOutletAddress());
        assertEquals("555", reader.getOutletNumber());
        assertEquals("h1", reader.getHubId());
    }

    @Test
    public void coordinates() {
        PreferenceHelper reader = helper();
        // A delta of 0 makes the comparison exact.
        assertEquals(0, reader.getLatitude(), 0);
        assertEquals(0, reader.getLongitude(), 0);

        PreferenceHelper writer = helper();
        writer.putLatitude(12.345678901);
        writer.putLongitude(-98.7654321);
        writer.putDestinationLatitude("51.5");

        reader = helper();
        // The expected values are cast to float, so the helper is expected to keep float
        // precision: 12.345678901 must match its float rounding exactly.
        assertEquals((float) 12.345678901, reader.getLatitude(), 0);
        assertEquals((float) -98.7654321, reader.getLongitude(), 0);
        // No getter is used here; the raw key shows the destination latitude stored as a string.
        assertEquals("51.5", file().getString("dest_latitude", null));
    }

    @Test
    public void listRules() {
        PreferenceHelper writer = helper();
        writer.putLocationsInOrder(list("a", "b", "c"), "home");
        writer.putLocationsInOrder(list("x"), "work");
        // Rewriting "home" with a shorter list must not disturb "work" and must shrink what reads
        // back.
        writer.putLocationsInOrder(list("a", "b"), "home");

        assertEquals(list("a", "b"), helper().getLocationOrder("home"));
        assertEquals(list("x"), helper().getLocationOrder("work"));

        SharedPreferences file = file();
        // Layout for key k: the count sits under "location_count_k", and item i under
        // "locations_pref_k_i". Here "home" now has count 2, items "a" and "b".
        assertEquals(2, file.getInt("location_count_home", -1));
        assertEquals("a", file.getString("locations_pref_home_0", null));
        assertEquals("b", file.getString("locations_pref_home_1", null));
    }
}
