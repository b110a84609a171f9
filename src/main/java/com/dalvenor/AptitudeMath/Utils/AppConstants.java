/*
 * Holds shared string keys and names, including the preference file name that PreferenceHelper
 * opens in private mode.
 */
package com.dalvenor.AptitudeMath.Utils;

public class AppConstants {

    public static final String PARENT_DIR = "tute";
    public static String TOPIC_DIRECTORY = "TopicDirectoryName";
    public static String TOPIC_NAME = "topicName";
    public static final String GOOGLE_ANALYTICS_TRACKING_ID = "UA-00000000-0";



    public static final String PREF_NAME = "sharedPref";


}
