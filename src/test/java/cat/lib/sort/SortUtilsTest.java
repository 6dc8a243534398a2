/*
 * Checks SortUtils on a list of Item objects, sorting by getters given by name, in ascending or
 * descending order, by several keys in turn, and with a null value or an item of another class in
 * the list.
 */
package cat.lib.sort;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SortUtilsTest
{
	public static class Item
	{
		private String name;
		private int age;
		private float weight;

		Item(String name, int age, float weight)
		{
			this.name = name;
			this.age = age;
			this.weight = weight;
		}

		public String getName()
		{
			return name;
		}

		public int getAge()
		{
			return age;
		}

		public float getWeight()
		{
			return weight;
		}

		public String toString()
		{
			return name + age;
		}
	}

	/**
	 * Two names that differ only in case, so a sort by name leaves them tied and the next key,
	 * age, decides.
	 */
	private final Item ann9 = new Item("ann", 9, 10.0f);
	private final Item bob3 = new Item("Bob", 3, 9.0f);
	private final Item ann5 = new Item("Ann", 5, 80.5f);

	@Test
	public void sortsByGettersInOrder()
	{
		List list = new ArrayList(Arrays.asList(ann9, bob3, ann5));
		SortUtils.sort(list, new String[] { "getName", "getAge" });
		// "Ann" and "ann" tie on name and fall back to age, 5 before 9, so names are expected to
		// compare without case; by case "Bob" would come before "ann".
		assertEquals(Arrays.asList(ann5, ann9, bob3), list);
		// Gives the field name and the prefix "get" rather than the getter's name, and expects
		// ages 9, 5, 3.
		SortUtils.sortDesc(list, "age", "get");
		assertEquals(Arrays.asList(ann9, ann5, bob3), list);
	}

	@Test
	public void floatsSortAsNumbers()
	{
		List list = new ArrayList(Arrays.asList(ann5, ann9, bob3));
		SortUtils.sort(list, "getWeight");
		// Weights 9.0, 10.0 and 80.5 in numeric order; as text, "10.0" would come before "9.0".
		assertEquals(Arrays.asList(bob3, ann9, ann5), list);
	}

	@Test
	public void nullValuesAndOtherClassesStillSort()
	{
		Item nameless = new Item(null, 1, 1.0f);
		List list = new ArrayList(Arrays.asList(bob3, nameless, ann9));
		SortUtils.sort(list, "getName");
		// The item with a null name is expected first.
		assertEquals(Arrays.asList(nameless, ann9, bob3), list);
		Item other = new Item("Cy", 1, 1.0f) {};
		list = new ArrayList(Arrays.asList(bob3, other, ann9));
		SortUtils.sort(list, "getName");
		// The anonymous subclass's item is expected first, though "Cy" would come last by name.
		assertEquals(Arrays.asList(other, ann9, bob3), list);
	}
}
