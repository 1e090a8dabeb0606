/*
 * Loads translated UI text from properties files and resolves keys by trying the selected
 * language, then English, then the key itself. The static initializer first loads the selected
 * language, whose code comes from the preference "lang" (default "en"), from the classpath or else
 * from ./lang. It then loads English from the classpath as the fallback. Last, it builds two maps
 * between display names and codes: the built-in English and Deutsch, plus every ./lang file that
 * declares a "language" property. setCurrentLanguage stores a new code and reloads only the
 * current texts.
 */
package de.prinevio.utils.common.helpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LanguageHelper {
		
	private static Log log = LogFactory.getLog(LanguageHelper.class);
	
	private static Properties fallback;
	private static Properties properties;
	
	/**
	 * Display name to code, for example "Deutsch" to "de"; the reverse map answers
	 * getCurrentLanguage.
	 */
	private static Map<String, String> mappedLanguages = new HashMap<String, String>();
	private static Map<String, String> reverseMappedLanguages = new HashMap<String, String>();
	
	static {
		loadCurrentLanguage();
		loadFallbackLanguage();
		searchForAvailableLanguages(); 
	}
	
	public static String getText(String key) {
		String value = properties.getProperty(key);
		// A key missing from both files falls through to the key itself, so an untranslated text
		// shows its raw key.
		if (value == null) value = fallback.getProperty(key);
		if (value == null) value = key;
		return value;
	}
	
	public static Set<String> getAvailableLanguages() {
		return mappedLanguages.keySet();
	}
	
	public static String getCurrentLanguage() {
		// Returns null when the stored code has no entry in the reverse map.
		return reverseMappedLanguages.get(
			PreferencesHelper.pref("lang", "en")
		);
	}
	
	public static void setCurrentLanguage(String langName) {
		// langName must be one of getAvailableLanguages; any other name stores null as the
		// preference.
		PreferencesHelper.setPref("lang", mappedLanguages.get(langName));
		loadCurrentLanguage();
	}
	
	private static void searchForAvailableLanguages() {
		mappedLanguages.clear();
		reverseMappedLanguages.clear();
		mappedLanguages.put("English", "en");
		mappedLanguages.put("Deutsch", "de");
		reverseMappedLanguages.put("en", "English");
		reverseMappedLanguages.put("de", "Deutsch");
		Map<String, String> languageFiles = findLanguageFiles();
		// Entries from ./lang are added after the built-ins, so a lang_de file renames "de", while
		// "Deutsch" stays mapped as well.
		reverseMappedLanguages.putAll(languageFiles);
		for (Map.Entry<String, String> entry : languageFiles.entrySet()) {
			mappedLanguages.put(entry.getValue(), entry.getKey());
		}
	}
	
	private static void loadFallbackLanguage() {
		fallback = new Properties();
		try (InputStream in = getResource("lang_en.properties")) {
			fallback.load(in);
		} catch (IOException e) {
			log.error(e.getMessage(), e);
		}
	}
	
	private static void loadCurrentLanguage() {
		String lang = PreferencesHelper.pref("lang", "en");
		// The Properties object is created before loading, so after a failed load getText still
		// finds an empty set and falls back to English.
		properties = new Properties();
		try {
			// The classpath takes precedence; otherwise the path is resolved against the working
			// directory, and a missing file is only logged.
			if (resourceExists("lang_" + lang + ".properties")) {
				try (InputStream in = getResource("lang_" + lang + ".properties")) {
					properties.load(in);
				}
			} else {
				try (InputStream in = new FileInputStream(new File("./lang/lang_" + lang + ".properties"))) {
					properties.load(in);
				}
			}
		} catch (IOException e) {
			log.error(e.getMessage(), e);
		}
	}
	
	private static Map<String, String> findLanguageFiles() {
		Map<String, String> foundFiles = new HashMap<String, String>();
		try {
			File[] files = new File("./lang").listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					// Only two lowercase letters are accepted, so lang_fr.properties matches while
					// lang_pt_BR.properties does not.
					return name.matches("^lang_[a-z]{2}\\.properties$");
				}
		    });
			// If ./lang does not exist, listFiles returns null and the loop throws; the outer
			// catch logs this at info and returns an empty map.
			for (File file : files) {
				// Strips prefix and suffix, for example "lang_fr.properties" becomes "fr".
				String key = file.getName().replaceAll("^lang_", "").replaceAll("\\.properties", "");
				Properties properties = new Properties();
				try (InputStream in = new FileInputStream(file)) {
					properties.load(in);
					String value = properties.getProperty("language");
					// Files without a "language" entry are skipped and never offered.
					if (value != null) {
						foundFiles.put(key, value);
					}
				} catch (Exception e) {
					log.error(e.getMessage(), e);
				}
			}
		} catch (Exception e) {
			log.info(e.getMessage(), e);
		}
		return foundFiles;
	}
	
	private static boolean resourceExists(String resource) {
		return LanguageHelper.class.getClassLoader().getResource(resource) != null;
	}
	
	private static InputStream getResource(String resource) {
		return LanguageHelper.class.getClassLoader().getResourceAsStream(resource);
	}
	
}
