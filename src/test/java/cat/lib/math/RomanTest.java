/*
 * Checks Roman in both directions: exact numerals for known numbers, a round trip over the whole
 * range, and a rejection with NumberFormatException for bad input of each kind.
 */
package cat.lib.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class RomanTest
{
	@Test
	public void numeralsAndNumbersAreEachOthersInverse()
	{
		assertEquals("MCMXCIV", Roman.parseRoman("1994"));
		assertEquals("MMMCMXCIX", Roman.parseRoman("3999"));
		for (int valor = 1; valor <= 3999; valor++)
		{
			assertEquals(valor, Roman.parseInt(Roman.parseRoman(Integer.toString(valor))));
		}
	}

	@Test
	public void numbersOutOfRangeOrNotNumbersAreRejected()
	{
		// "" and "IV" fail Integer.parseInt; "0" and "4000" are numbers but out of range.
		for (String text : new String[] { "", "IV", "0", "4000" })
		{
			assertThrows(text, NumberFormatException.class, () -> Roman.parseRoman(text));
		}
	}

	@Test
	public void numeralsNotInStandardFormAreRejected()
	{
		// "IIII" and "IM" add up to 4 and 999, but their standard forms are IV and CMXCIX, so the
		// check against parseRoman rejects them; "iv" fails because valueOf matches only capital
		// letters.
		for (String numeral : new String[] { "", "A", "XA", "IIII", "VV", "IM", "IL", "XCX", "iv" })
		{
			assertThrows(numeral, NumberFormatException.class, () -> Roman.parseInt(numeral));
		}
	}
}
