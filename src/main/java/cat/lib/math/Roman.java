package cat.lib.math;

/**
 * Roman numerals in standard form, from 1 to 3999.
 */
public class Roman
{
	/**
	 * Largest first, with each subtractive pair after the letter it comes from; parseRoman's
	 * greedy loop needs this order.
	 */
	private static final int[] VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
	private static final String[] NUMERALS = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };

	/**
	 * The numeral of a number written in digits; text that is not a number from 1 to 3999 throws
	 * NumberFormatException.
	 */
	public static String parseRoman(String decimalText)
	{
		// A text that is not digits throws here, before the range check.
		int valor = Integer.parseInt(decimalText);
		StringBuilder res = new StringBuilder();

		if (valor < 1 || valor > 3999)
		{
			throw new NumberFormatException("Out of range: " + decimalText);
		}
		for (int cont1 = 0; cont1 < VALUES.length; cont1++)
		{
			while (valor >= VALUES[cont1])
			{
				res.append(NUMERALS[cont1]);
				valor -= VALUES[cont1];
			}
		}
		return res.toString();
	}

	/**
	 * The value of a numeral. A numeral that is not written in standard form, the one parseRoman
	 * gives for its value, throws NumberFormatException.
	 */
	public static int parseInt(String numeral)
	{
		int res = 0;
		int valor;

		for (int cont1 = 0; cont1 < numeral.length(); cont1++)
		{
			valor = valueOf(numeral.charAt(cont1));
			// A numeral before a larger one is subtracted, as the I in IV.
			if (cont1 + 1 < numeral.length() && valor < valueOf(numeral.charAt(cont1 + 1)))
			{
				res -= valor;
			}
			else
			{
				res += valor;
			}
		}
		// Summing alone accepts forms like IIII or IM; IM sums to 999, whose standard form is
		// CMXCIX, so the round trip rejects it. An empty numeral sums to 0 and throws.
		if (res < 1 || res > 3999 || !parseRoman(Integer.toString(res)).equals(numeral))
		{
			throw new NumberFormatException("Not a roman numeral: " + numeral);
		}
		return res;
	}

	private static int valueOf(char caract)
	{
		// Steps by two to read only the single letters M, D, C, L, X, V and I; case must match.
		for (int cont1 = 0; cont1 < NUMERALS.length; cont1 += 2)
		{
			if (NUMERALS[cont1].charAt(0) == caract)
			{
				return VALUES[cont1];
			}
		}
		throw new NumberFormatException("Not a roman numeral: " + caract);
	}
}
