/*
 * Writes Italian and French language files into a relative lang folder and stores French as the
 * chosen language before LanguageHelper is first used. It then checks which languages are offered,
 * how getText falls back when a key is missing, and that choosing a language by name stores its
 * code.
 */
package de.prinevio.utils.common.helpers;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Surefire runs this in target/test-run with the preferences under target/test-prefs.
 */
public class LanguageHelperTest {
	
	@BeforeClass
	public static void writeLanguageFilesAndChooseFrench() throws Exception {
		// The path is relative, so the folder is created in the working directory the test runs
		// in.
		Path lang = Files.createDirectories(Paths.get("lang"));
		Files.writeString(lang.resolve("lang_it.properties"), "language=Italiano\ngreeting=Ciao\n");
		// This file has no "language" key.
		Files.writeString(lang.resolve("lang_fr.properties"), "greeting=Salut\n");
		// chosen before LanguageHelper starts, as in an earlier run
		PreferencesHelper.setPref("lang", "fr");
	}
	
	@Test
	public void languageFilesWithoutANameAreNotOffered() {
		// French has no "language" entry to name it, so it is left out, while Italiano is listed
		// by that entry.
		assertEquals(Set.of("English", "Deutsch", "Italiano"), LanguageHelper.getAvailableLanguages());
	}
	
	@Test
	public void getTextFallsBackToEnglishThenToTheKeyAndAChosenLanguageIsStoredAndServed() {
		assertEquals("Salut", LanguageHelper.getText("greeting"));
		// French lacks this key, so the English text is returned.
		assertEquals("English", LanguageHelper.getText("language"));
		// No language has this key, so the key itself is returned.
		assertEquals("missing", LanguageHelper.getText("missing"));
		
		LanguageHelper.setCurrentLanguage("Italiano");
		assertEquals("Italiano", LanguageHelper.getCurrentLanguage());
		// The language is chosen by its name but stored by its code, taken from the file name
		// lang_it.
		assertEquals("it", PreferencesHelper.pref("lang", null));
		assertEquals("Ciao", LanguageHelper.getText("greeting"));
	}
	
}
