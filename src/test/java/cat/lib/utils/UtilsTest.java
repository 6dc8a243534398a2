/*
 * Checks NumberToString's zero padding, its written Catalan date and its percentages, then
 * SetUtils' searches with and without case and its parsing of key=value strings.
 */
package cat.lib.utils;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.Map;

import org.junit.Test;

public class UtilsTest
{
	@Test
	public void numbersAndDatesAreWritten()
	{
		assertEquals("007", NumberToString.toString(7, 3));
		// A number wider than the given width keeps all its digits.
		assertEquals("1234", NumberToString.toString(1234, 3));
		// Date's deprecated constructor counts years from 1900 and months from 0, so 124 and 2
		// give the year and month in the expected text.
		assertEquals("5 de març de 2024", NumberToString.toStringCatala(new Date(124, 2, 5)));
		assertEquals("", NumberToString.toStringCatala(null));
		assertEquals("50 %", NumberToString.toPercent(50));
	}

	@Test
	public void searchesFollowCase()
	{
		String[] conjunt = { "a", null, "B" };
		// With case "b" misses "B", and the null element is passed over without failing.
		assertEquals(-1, SetUtils.searchStringInArray("b", true, conjunt));
		assertEquals(2, SetUtils.searchStringInArray("b", false, conjunt));
		assertEquals(1, SetUtils.searchCharIn('X', false, "axb"));
		assertEquals("B", SetUtils.stringInCollection("B", Map.of("k", "B").entrySet(), false));
	}

	@Test
	public void paramStringDropsPairsWithNoValue()
	{
		assertEquals(Map.of("a", "1", "c", "3"), SetUtils.paramStringToMap("a=1;b=;c=3", ';'));
		// Only the first '=' splits key from value.
		assertEquals(Map.of("q", "x=y"), SetUtils.paramStringToMap("q=x=y", ';'));
	}
}
