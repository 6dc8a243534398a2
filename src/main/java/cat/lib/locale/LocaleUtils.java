package cat.lib.locale;

import java.util.Locale;

public class LocaleUtils
{
	/**
	 * The two-letter ISO 3166-1 code of the locale's country.
	 */
	public static String getISO1Country(Locale locale)
	{
		// Empty for a locale with no country.
		return locale.getCountry();
	}
}
