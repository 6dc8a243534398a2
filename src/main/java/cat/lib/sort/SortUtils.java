/*
 * Static helpers that sort a List in place with Collections.sort and a MultiFieldComparator built
 * from one or more method names, in ascending or descending order. The prefix variants build the
 * single method name from prefix followed by the result of StringUtils.firstCharToUpperCase on the
 * method. Collections.sort is stable, so elements that tie keep their relative order.
 */
package cat.lib.sort;

import cat.lib.utils.StringUtils;

import java.util.Collections;
import java.util.List;

public class SortUtils
{
	public static void sort(List list, String method)
	{
		Collections.sort(list, new MultiFieldComparator(new String[]
		{ method }));
	}

	public static void sort(List list, String[] methods)
	{
		Collections.sort(list, new MultiFieldComparator(methods));
	}

	public static void sort(List list, String method, String prefix)
	{
		Collections.sort(list, new MultiFieldComparator(new String[]
		{ prefix + StringUtils.firstCharToUpperCase(method) }));
	}

	public static void sortDesc(List list, String method)
	{
		Collections.sort(list, new MultiFieldComparator(new String[]
		{ method }, true));
	}

	public static void sortDesc(List list, String[] methods)
	{
		Collections.sort(list, new MultiFieldComparator(methods, true));
	}

	public static void sortDesc(List list, String method, String prefix)
	{
		Collections.sort(list, new MultiFieldComparator(new String[]
		{ prefix + StringUtils.firstCharToUpperCase(method) }, true));
	}

	public static void shuffle(List list)
	{
		// Uses Collections.shuffle with its default random source, so the resulting order differs
		// between calls.
		Collections.shuffle(list);
	}
}
