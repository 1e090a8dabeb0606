/*
 * Runs the library on sample data: it formats, checks and parses a price, computes five squares as
 * callables with at most two at once, and prints the offered languages, the current one and that
 * language's own name.
 */
package de.prinevio.utils.common;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.prinevio.utils.common.helpers.LanguageHelper;
import de.prinevio.utils.common.helpers.MultithreadingHelper;
import de.prinevio.utils.common.helpers.PriceHelper;

/**
 * A short caller of the library, started by "mvn -B -q test-compile exec:java".
 */
public class Example {
	
	public static void main(String[] args) throws Exception {
		String price = PriceHelper.format(19.999);
		System.out.println("price " + price + " valid: " + PriceHelper.isValidPrice(price) + ", parsed: " + PriceHelper.parse(price));
		
		List<Callable<Integer>> squares = new ArrayList<Callable<Integer>>();
		for (int i = 1; i <= 5; i++) {
			// The lambda needs an effectively final copy, because it cannot capture the changing
			// loop variable i.
			int number = i;
			squares.add(() -> number * number);
		}
		// The second argument limits how many callables run at the same time.
		System.out.println("squares, two at a time: " + MultithreadingHelper.callMultithreaded(squares, 2));
		
		System.out.println("languages offered: " + LanguageHelper.getAvailableLanguages());
		System.out.println("current language: " + LanguageHelper.getCurrentLanguage() + ", its name for itself: " + LanguageHelper.getText("language"));
	}
	
}
