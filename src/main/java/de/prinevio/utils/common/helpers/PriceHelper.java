/*
 * Parses and formats prices with one shared two-decimal pattern.
 */
package de.prinevio.utils.common.helpers;

import java.text.DecimalFormat;
import java.text.ParseException;

public class PriceHelper {
	
	private static DecimalFormat format = new DecimalFormat("0.00");
	
	public static boolean isValidPrice(String value) {
		try {
			// Only the leading number must parse, so "12.5abc" is valid; separators follow the
			// default locale.
			format.parse(value);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
	
	public static double parse(String value) {
		try {
			return format.parse(value).doubleValue();
		} catch (ParseException e) {
			return 0.0;
		}
	}
	
	public static String format(double value) {
		return format.format(value);	
	}
	
}
