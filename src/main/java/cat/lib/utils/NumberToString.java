/*
 * Static helpers that turn values into display strings. Booleans become a chosen pair of tokens.
 * Integers can be left-padded with zeros through StringUtils.fillLeftZeros. Dates go through
 * SimpleDateFormat patterns or the Catalan month table, and a null date gives
 * StringUtils.notNull(null). Doubles go through the default-locale NumberFormat, with fixed or
 * bounded decimals and an optional unit suffix.
 */
package cat.lib.utils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NumberToString
{
    /**
     * Twelve month phrases indexed by Date.getMonth, where January is 0; each phrase already
     * carries its article, so toStringCatala adds only the day and the year.
     */
    private static String[] mesos = { "de gener", "de febrer", "de març", "d'abril", "de maig", "de juny", "de juliol",
	    "d'agost", "de setembre", "d'octubre", "de novembre", "de desembre" };

    public static String toString(boolean valor, String trueValue, String falseValue)
    {
	return valor == false ? falseValue : trueValue;
    }

    public static String toStringSN(boolean valor)
    {
	return toString(valor, "S", "N");
    }

    public static String toStringTF(boolean valor)
    {
	return toString(valor, "T", "F");
    }

    public static String toStringTrueFalse(boolean valor)
    {
	return toString(valor, "true", "false");
    }

    public static String toString01(boolean valor)
    {
	return toString(valor, "1", "0");
    }

    public static String toString(byte valor, int len)
    {
	return StringUtils.fillLeftZeros(Byte.toString(valor), len);
    }

    public static String toString(short valor, int len)
    {
	return StringUtils.fillLeftZeros(Short.toString(valor), len);
    }

    public static String toString(int valor, int len)
    {
	return StringUtils.fillLeftZeros(Integer.toString(valor), len);
    }

    public static String toString(long valor, int len)
    {
	return StringUtils.fillLeftZeros(Long.toString(valor), len);
    }

    public static String toString(byte valor)
    {
	return Byte.toString(valor);
    }

    public static String toString(short valor)
    {
	return Short.toString(valor);
    }

    public static String toString(int valor)
    {
	return Integer.toString(valor);
    }

    public static String toString(long valor)
    {
	return Long.toString(valor);
    }

    public static String toString(float valor)
    {
	return Float.toString(valor);
    }

    public static String toString(double valor)
    {
	return Double.toString(valor);
    }

    public static String toString(char valor)
    {
	return Character.toString(valor);
    }

    public static String toString(Date valor, String format)
    {
	String res = null;
	SimpleDateFormat dateFormat;

	if (valor != null)
	{
	    // A new formatter is built on each call; an invalid pattern throws
	    // IllegalArgumentException, and MMM month names follow the default locale.
	    dateFormat = new SimpleDateFormat(format);
	    res = dateFormat.format(valor);
	}
	return StringUtils.notNull(res);
    }

    public static String toString(Date valor)
    {
	return toString(valor, "dd-MMM-yyyy");
    }

    public static String toDateString(Date valor)
    {
	return toString(valor, "dd-MMM-yyyy");
    }

    public static String toDateTimeString(Date valor)
    {
	// H is the unpadded 24-hour hour, and the time fields are separated by hyphens, not colons.
	return toString(valor, "dd-MMM-yyyy H-mm-ss");
    }

    public static String toStringCatala(Date valor)
    {
	String res = null;
	int dia, mes, any;

	if (valor != null)
	{
	    dia = valor.getDate();
	    mes = valor.getMonth();
	    // Date.getYear counts from 1900, hence the added offset; the day and month use the default
	    // time zone.
	    any = valor.getYear() + 1900;
	    // Example: day 5 and month index 3 produce "5 d'abril de " followed by the year.
	    res = dia + " " + mesos[mes] + " de " + any;
	}
	return StringUtils.notNull(res);
    }

    private static String toNumber(double valor, int numMinDecimals, int numMaxDecimals)
    {
	// The grouping and decimal separators come from the default locale, so the output differs
	// between machines.
	NumberFormat n = NumberFormat.getInstance();
	n.setMaximumFractionDigits(numMaxDecimals);
	// The minimum is set last, so if a caller passes a minimum above the maximum, NumberFormat
	// raises the maximum to match and the minimum wins.
	n.setMinimumFractionDigits(numMinDecimals);
	return n.format(valor);
    }

    public static String toNumber(double valor, int numDecimals)
    {
	return toNumber(valor, numDecimals, numDecimals);
    }

    public static String toNumber(double valor)
    {
	// Up to 8 decimals without trailing zeros: 2.5 gives "2.5" and 3.0 gives "3".
	return toNumber(valor, 0, 8);
    }

    public static String toUnit(double valor, int minDecimals, int maxDecimals, String unitName)
    {
	// Builds the formatted number, a space and the unit name into one string.
	return StringUtils.concat(toNumber(valor, minDecimals, maxDecimals), " ", unitName);
    }

    public static String toUnit(double valor, int numDecimals, String unitName)
    {
	return toUnit(valor, 0, numDecimals, unitName);
    }

    public static String toUnit(double valor, String unitName)
    {
	return toUnit(valor, 0, unitName);
    }

    public static String toEUR(double valor)
    {
	return toUnit(valor, 2, 2, "EUR");
    }

    public static String toEuro(double valor)
    {
	return toUnit(valor, 2, 2, "€");
    }

    public static String toDollar(double valor)
    {
	return toUnit(valor, 2, "$");
    }

    public static String toPta(double valor)
    {
	return toUnit(valor, 2, "Pta");
    }

    public static String toPercent(double valor, int numDecimals)
    {
	// The value is not multiplied by 100: 25 gives "25 %", while 0.25 rounds to "0" with the
	// default 0 decimals.
	return toUnit(valor, numDecimals, "%");
    }

    public static String toPercent(double valor)
    {
	return toPercent(valor, 0);
    }

}
