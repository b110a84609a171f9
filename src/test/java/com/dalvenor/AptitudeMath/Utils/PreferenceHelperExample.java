/*
 * Stores a user id, a best score and an ordered topic list through one PreferenceHelper, then
 * reads them back through a second one and prints them, with Robolectric supplying the application
 * Context.
 */
package com.dalvenor.AptitudeMath.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The README's example: Robolectric stands in as the Android host and hands over the application
 * Context. Run it with mvn -q test -Dtest=PreferenceHelperExample.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperExample {

    @Test
    public void run() {
        // The reader below is a separate instance, so printed values must come from the stored
        // preferences rather than this object's fields.
        PreferenceHelper writer = new PreferenceHelper(RuntimeEnvironment.getApplication());
        writer.putUserId("user-17");
        writer.putHighestScore(42);
        writer.putLocationsInOrder(new ArrayList<>(Arrays.asList("Algebra", "Geometry", "Ratios")), "topics");

        PreferenceHelper reader = new PreferenceHelper(RuntimeEnvironment.getApplication());
        System.out.println("user id: " + reader.getUserId());
        System.out.println("highest score: " + reader.getHighestScore());
        System.out.println("topics: " + reader.getLocationOrder("topics"));
    }
}
