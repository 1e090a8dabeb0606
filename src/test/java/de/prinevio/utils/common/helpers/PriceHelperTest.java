/*
 * Checks PriceHelper's validation, parsing and two-decimal formatting, building each input with
 * the default locale's decimal separator.
 */
package de.prinevio.utils.common.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.DecimalFormatSymbols;

import org.junit.Test;

public class PriceHelperTest {
	
	// PriceHelper writes and reads with the default locale's decimal separator.
	private static final char SEPARATOR = DecimalFormatSymbols.getInstance().getDecimalSeparator();
	
	@Test
	public void isValidPriceNeedsALeadingNumber() {
		assertTrue(PriceHelper.isValidPrice("12" + SEPARATOR + "50"));
		assertFalse(PriceHelper.isValidPrice("abc"));
	}
	
	@Test
	public void parseReadsAPriceAndGivesZeroForText() {
		// The delta is 0.0, so "12" plus separator plus "50" must parse to exactly 12.5.
		assertEquals(12.5, PriceHelper.parse("12" + SEPARATOR + "50"), 0.0);
		// Text that is not a price parses to 0.0 instead of throwing.
		assertEquals(0.0, PriceHelper.parse("abc"), 0.0);
	}
	
	@Test
	public void formatWritesTwoDecimals() {
		// 3.456 rounds up at the second decimal to 3.46.
		assertEquals("3" + SEPARATOR + "46", PriceHelper.format(3.456));
	}
	
}
