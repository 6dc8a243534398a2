/*
 * Static lookup and conversion helpers. Linear searches return the first matching index, or -1,
 * over char, String and int arrays, varargs lists and the characters of a String; case-insensitive
 * mode lower-cases both sides through StringUtils.toLowerCase. The boolean wrappers just test the
 * index against -1. Further helpers find a String in an Enumeration, a collection of Map entries
 * or a map's keys, copy Vectors to arrays, parse a separated key=value string into a HashMap, and
 * collect a map's values into a Vector.
 */
package cat.lib.utils;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class SetUtils
{
    /**
     * A null array gives -1; the loop stops at the first match, so 'b' in {'a','b','b'} gives 1.
     */
    public static int searchCharInArray(char caract, boolean caseSensitive, char[] conjuntCaract)
    {
	int trobat = -1;
	int cont1 = 0;
	char toLowerCase;

	if (conjuntCaract != null)
	{
	    if (caseSensitive)
	    {
		while (trobat == -1 && cont1 < conjuntCaract.length)
		{
		    if (caract == conjuntCaract[cont1])
		    {
			trobat = cont1;
		    }
		    cont1++;
		}
	    }
	    else
	    {
		toLowerCase = StringUtils.toLowerCase(caract);
		while (trobat == -1 && cont1 < conjuntCaract.length)
		{
		    if (toLowerCase == StringUtils.toLowerCase(conjuntCaract[cont1]))
		    {
			trobat = cont1;
		    }
		    cont1++;
		}
	    }
	}
	return trobat;
    }

    /**
     * In case-sensitive mode text.equals is called, so a null text throws NullPointerException
     * unless the array is empty; null elements never match.
     */
    public static int searchStringInArray(String text, boolean caseSensitive, String[] conjuntText)
    {
	int trobat = -1;
	int cont1 = 0;
	String s;

	if (conjuntText != null)
	{
	    if (caseSensitive)
	    {
		while (trobat == -1 && cont1 < conjuntText.length)
		{
		    if (text.equals(conjuntText[cont1]))
		    {
			trobat = cont1;
		    }
		    cont1++;
		}
	    }
	    else
	    {
		s = StringUtils.toLowerCase(text);
		while (trobat == -1 && cont1 < conjuntText.length)
		{
		    if (s.equals(StringUtils.toLowerCase(conjuntText[cont1])))
		    {
			trobat = cont1;
		    }
		    cont1++;
		}
	    }
	}
	return trobat;
    }

    public static int searchIntegerInArray(int value, int[] conjuntInt)
    {
	int trobat = -1;
	int cont1 = 0;

	if (conjuntInt != null)
	{
	    while (trobat == -1 && cont1 < conjuntInt.length)
	    {
		if (value == conjuntInt[cont1])
		{
		    trobat = cont1;
		}
		cont1++;
	    }
	}
	return trobat;
    }

    public static boolean charInArray(char caract, boolean caseSensitive, char[] conjuntCaract)
    {
	// Each boolean wrapper here and below only turns the search index into found or not found.
	return searchCharInArray(caract, caseSensitive, conjuntCaract) != -1;
    }

    public static boolean stringInArray(String text, boolean caseSensitive, String[] conjuntText)
    {
	return searchStringInArray(text, caseSensitive, conjuntText) != -1;
    }

    public static boolean intInArray(int value, int[] conjuntInt)
    {
	return searchIntegerInArray(value, conjuntInt) != -1;
    }

    /**
     * Unlike searchCharInArray there is no null check, so an explicitly null array throws
     * NullPointerException.
     */
    public static int searchCharIn(char caract, boolean caseSensitive, char... conjuntCaract)
    {
	int trobat = -1;
	int cont1 = 0;
	char toLowerCase;

	if (caseSensitive)
	{
	    while (trobat == -1 && cont1 < conjuntCaract.length)
	    {
		if (caract == conjuntCaract[cont1])
		{
		    trobat = cont1;
		}
		cont1++;
	    }
	}
	else
	{
	    toLowerCase = StringUtils.toLowerCase(caract);
	    while (trobat == -1 && cont1 < conjuntCaract.length)
	    {
		if (toLowerCase == StringUtils.toLowerCase(conjuntCaract[cont1]))
		{
		    trobat = cont1;
		}
		cont1++;
	    }
	}
	return trobat;
    }

    /**
     * Returns the position within the string: 'c' in "abc" gives 2; a null string throws
     * NullPointerException.
     */
    public static int searchCharIn(char caract, boolean caseSensitive, String conjuntCaract)
    {
	int trobat = -1;
	int cont1 = 0;
	char toLowerCase;

	if (caseSensitive)
	{
	    while (trobat == -1 && cont1 < conjuntCaract.length())
	    {
		if (caract == conjuntCaract.charAt(cont1))
		{
		    trobat = cont1;
		}
		cont1++;
	    }
	}
	else
	{
	    toLowerCase = StringUtils.toLowerCase(caract);
	    while (trobat == -1 && cont1 < conjuntCaract.length())
	    {
		if (toLowerCase == StringUtils.toLowerCase(conjuntCaract.charAt(cont1)))
		{
		    trobat = cont1;
		}
		cont1++;
	    }
	}
	return trobat;
    }

    public static int searchStringIn(String text, boolean caseSensitive, String... conjuntText)
    {
	int trobat = -1;
	int cont1 = 0;
	String s;

	if (caseSensitive)
	{
	    while (trobat == -1 && cont1 < conjuntText.length)
	    {
		if (text.equals(conjuntText[cont1]))
		{
		    trobat = cont1;
		}
		cont1++;
	    }
	}
	else
	{
	    s = StringUtils.toLowerCase(text);
	    while (trobat == -1 && cont1 < conjuntText.length)
	    {
		if (s.equals(StringUtils.toLowerCase(conjuntText[cont1])))
		{
		    trobat = cont1;
		}
		cont1++;
	    }
	}
	return trobat;
    }

    public static boolean charIn(char caract, boolean caseSensitive, char... conjuntCaract)
    {
	return searchCharIn(caract, caseSensitive, conjuntCaract) != -1;
    }

    public static boolean stringIn(String text, boolean caseSensitive, String... conjuntText)
    {
	return searchStringIn(text, caseSensitive, conjuntText) != -1;
    }

    public static boolean charIn(char caract, boolean caseSensitive, String text)
    {
	return searchCharIn(caract, caseSensitive, text) != -1;
    }

    /**
     * Returns the matching element itself, or null, not an index, and skips elements that are not
     * Strings. The enumeration is consumed up to the match.
     */
    public static String stringInEnumeration(String text, Enumeration list, boolean caseSensitive)
    {
	String trobat = null;
	Object obj;
	String s, name;

	if (text != null && list != null)
	{
	    if (caseSensitive)
	    {
		while (trobat == null && list.hasMoreElements())
		{
		    obj = list.nextElement();
		    if (obj instanceof String)
		    {
			name = (String) obj;
			// Only the element is trimmed here, and only in case-sensitive mode; " ab " matches
			// "ab" and is returned untrimmed.
			if (name.trim().equals(text))
			{
			    trobat = name;
			}
		    }
		}
	    }
	    else
	    {
		s = StringUtils.toLowerCase(text);
		while (trobat == null && list.hasMoreElements())
		{
		    obj = list.nextElement();
		    if (obj instanceof String)
		    {
			name = (String) obj;
			if (StringUtils.toLowerCase(name).equals(s))
			{
			    trobat = name;
			}
		    }
		}
	    }
	}
	return trobat;
    }

    /**
     * Each element must be a Map.Entry whose value is a non-null String, as in map.entrySet();
     * otherwise a ClassCastException or NullPointerException is thrown.
     */
    public static String stringInCollection(String text, Collection list, boolean caseSensitive)
    {
	String trobat = null;
	String name;
	String s;
	Iterator i;
	Map.Entry e;

	if (list != null)
	{
	    // Both sides go through StringUtils.lowerCase with the same flag, so they are compared on
	    // equal terms.
	    s = StringUtils.lowerCase(text, caseSensitive);
	    i = list.iterator();
	    while (i.hasNext())
	    {
		e = (Map.Entry) i.next();
		name = (String) e.getValue();
		// The loop has no early exit, so the last match wins.
		if (StringUtils.lowerCase(name.trim(), caseSensitive).equals(s))
		{
		    trobat = name;
		}
	    }
	}
	return trobat;
    }

    public static Object getMapValue(String key, Map map, boolean caseSensitive)
    {
	Object trobat = null;
	Iterator iterator;
	Map.Entry e;
	String mapKey;
	String s;

	// A null map gives null, as does a matching key whose value is null.
	if (map != null)
	{
	    if (caseSensitive == false)
	    {
		// In this branch the key must not be null, and every map key must be a String; the first
		// match in the map's iteration order is returned, using String.toLowerCase rather than
		// StringUtils.
		s = key.toLowerCase();
		iterator = map.entrySet().iterator();
		while (trobat == null && iterator.hasNext())
		{
		    e = (Map.Entry) iterator.next();
		    mapKey = (String) e.getKey();
		    if (mapKey.toLowerCase().equals(s))
		    {
			trobat = e.getValue();
		    }
		}
	    }
	    else
	    {
		// In case-sensitive mode the lookup is left to the map's own get.
		trobat = map.get(key);
	    }
	}
	return trobat;
    }

    public static boolean stringInVector(String text, Vector vector, boolean caseSensitive)
    {
	String res = null;
	Enumeration llista;

	if (vector != null)
	{
	    llista = vector.elements();
	    // The match is made by stringInEnumeration, so its trimming and type rules apply; a null
	    // vector gives false.
	    res = stringInEnumeration(text, llista, caseSensitive);
	}
	return res != null;
    }

    public static Object[] VectorToArray(Vector vector)
    {
	Object[] res;
	int cont1;

	if (vector != null)
	{
	    res = new Object[vector.size()];
	    // Copies elements in index order; a null vector gives an empty array, not null.
	    for (cont1 = 0; cont1 < vector.size(); cont1++)
	    {
		res[cont1] = vector.get(cont1);
	    }
	}
	else
	{
	    res = new Object[] {};
	}
	return res;
    }

    public static Object[] VectorToArray(Vector vector, Class classOfObjects)
    {
	Object[] res;
	int cont1;
	int numElements;
	Object object;
	int index;

	if (vector != null)
	{
	    numElements = 0;
	    // First pass counts elements whose class is exactly classOfObjects, so subclasses are left
	    // out and a null element throws NullPointerException; the second pass fills an array of
	    // that size.
	    for (cont1 = 0; cont1 < vector.size(); cont1++)
	    {
		object = vector.get(cont1);
		if (object.getClass() == classOfObjects)
		{
		    numElements++;
		}
	    }
	    index = 0;
	    // Example: [Integer 1, "a", Integer 2] with Integer.class gives [1, 2].
	    res = new Object[numElements];
	    for (cont1 = 0; cont1 < vector.size(); cont1++)
	    {
		object = vector.get(cont1);
		if (object.getClass() == classOfObjects)
		{
		    res[index] = object;
		    index++;
		}
	    }
	}
	else
	{
	    res = new Object[] {};
	}
	return res;
    }

    /**
     * Splits on separador and then on the first '=' of each pair; a later '=' stays in the value,
     * so "k=x=y" maps k to "x=y". Pairs with an empty key or value are dropped, a repeated key
     * keeps its last value, and a null text throws NullPointerException. If separador is '=', that
     * first branch catches every '=', so the map is always empty.
     */
    public static Map paramStringToMap(String text, char separador)
    {
	Map mapa = new HashMap();
	char caract;
	boolean onKey = true;
	boolean onValue = false;
	StringBuilder keyBuilder = new StringBuilder();
	StringBuilder valueBuilder = new StringBuilder();

	for (int cont1 = 0; cont1 < text.length(); cont1++)
	{
	    caract = text.charAt(cont1);
	    if (caract == separador)
	    {
		if (keyBuilder.length() > 0 && valueBuilder.length() > 0)
		{
		    mapa.put(keyBuilder.toString(), valueBuilder.toString());
		}
		// Clear both builders so the next pair starts empty.
		keyBuilder.setLength(0);
		valueBuilder.setLength(0);
		onKey = true;
		onValue = false;
	    }
	    else if ((caract == '=') && onKey)
	    {
		onKey = false;
		onValue = true;
	    }
	    else if (onKey)
	    {
		keyBuilder.append(caract);
	    }
	    else if (onValue)
	    {
		valueBuilder.append(caract);
	    }
	}
	// The last pair has no trailing separator, so it is stored here; example: "a=1;c=;=3" with ';'
	// gives only {a=1}.
	if (keyBuilder.length() > 0 && valueBuilder.length() > 0)
	{
	    mapa.put(keyBuilder.toString(), valueBuilder.toString());
	}
	return mapa;
    }

    public static Vector mapToVector(Map mapa)
    {
	Vector llista = new Vector();
	Iterator i;
	Map.Entry entry;

	// Only values are kept, in the map's iteration order; a null map throws NullPointerException.
	i = mapa.entrySet().iterator();
	while (i.hasNext())
	{
	    entry = (Map.Entry) i.next();
	    llista.add(entry.getValue());
	}
	return llista;
    }
}
