package cat.lib.utils;

public class StringUtils
{
	public static boolean isEmpty(String text)
	{
		return text == null || text.length() == 0;
	}

	public static boolean isNotEmpty(String text)
	{
		return !isEmpty(text);
	}

	/**
	 * A null text stays null, so elements that may be null can still be compared.
	 */
	public static String toLowerCase(String text)
	{
		return text == null ? null : text.toLowerCase();
	}

	public static char toLowerCase(char caract)
	{
		return Character.toLowerCase(caract);
	}

	public static String lowerCase(String text, boolean caseSensitive)
	{
		// With caseSensitive false a null stays null; with true the text comes back as it is.
		return caseSensitive ? text : toLowerCase(text);
	}

	/**
	 * The first length characters; a length of 0 or less gives "" and one past the end the whole
	 * text.
	 */
	public static String copy(String text, int length)
	{
		// Clamped both ways: ("abc", 5) gives "abc", ("abc", -1) gives ""; a null text throws.
		return text.substring(0, Math.max(0, Math.min(length, text.length())));
	}

	public static String fillLeftZeros(String text, int length)
	{
		StringBuilder res = new StringBuilder();
		// A text already length or longer comes back unchanged: ("7", 3) gives "007", ("1234", 3)
		// gives "1234".
		for (int cont1 = text.length(); cont1 < length; cont1++)
		{
			res.append('0');
		}
		return res.append(text).toString();
	}

	public static String notNull(String text)
	{
		return text == null ? "" : text;
	}

	public static String concat(String... texts)
	{
		return String.join("", texts);
	}

	public static String firstCharToUpperCase(String text)
	{
		// A null or empty text throws.
		return Character.toUpperCase(text.charAt(0)) + text.substring(1);
	}

	public static int compare(String text1, String text2, boolean caseSensitive)
	{
		return caseSensitive ? text1.compareTo(text2) : text1.compareToIgnoreCase(text2);
	}
}
