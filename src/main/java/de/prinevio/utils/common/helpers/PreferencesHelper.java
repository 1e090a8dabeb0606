/*
 * Stores and reads string settings in the user's preference store.
 */
package de.prinevio.utils.common.helpers;

import java.util.prefs.Preferences;

/**
 * Values kept in the user's preferences, so they last from one run of the program to the next.
 */
public class PreferencesHelper {
	
	/**
	 * One node, chosen by this class's package, holds every key, so all callers share it.
	 */
	private static Preferences preferences = Preferences.userNodeForPackage(PreferencesHelper.class);
	
	public static String pref(String key, String defaultValue) {
		// If the key was never stored, defaultValue is returned.
		return preferences.get(key, defaultValue);
	}
	
	public static void setPref(String key, String value) {
		preferences.put(key, value);
	}
	
}
