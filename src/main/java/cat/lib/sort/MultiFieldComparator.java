/*
 * Orders objects by the values returned from named public no-argument methods, called through
 * reflection. The methods are tried in array order, and later ones only break ties left by earlier
 * ones. When both values are the same boxed Byte, Short, Integer, Long, Float or Double they are
 * compared numerically; anything else is compared by its toString text through
 * StringUtils.compare. Every result is multiplied by descentFactor, which makes the whole order
 * descending when the constructor is given true.
 */
package cat.lib.sort;

import cat.lib.utils.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Comparator;

public class MultiFieldComparator implements Comparator
{
	/**
	 * Method names, tried in order; if null, compare returns 0 for every pair.
	 */
	private String[] methods = null;
	/**
	 * Set to 1 for ascending or -1 for descending; only the two-argument constructor changes it.
	 */
	private int descentFactor = 1;

	public MultiFieldComparator(String[] methods)
	{
		setMethods(methods);
	}

	public MultiFieldComparator(String[] methods, boolean descent)
	{
		if (descent)
		{
			descentFactor = -1;
		}
		setMethods(methods);
	}

	public String[] getMethods()
	{
		return (methods);
	}

	public void setMethods(String[] methods)
	{
		this.methods = methods;
	}

	private int compareValues(byte valor1, byte valor2)
	{
		// Example: valor1 3, valor2 5 with descentFactor -1 gives -1 * -1 = +1, so 3 sorts after
		// 5.
		return valor1 > valor2 ? descentFactor * +1 : valor1 < valor2 ? descentFactor * -1 : 0;
	}

	private int compareValues(short valor1, short valor2)
	{
		return valor1 > valor2 ? descentFactor * +1 : valor1 < valor2 ? descentFactor * -1 : 0;
	}

	private int compareValues(int valor1, int valor2)
	{
		return valor1 > valor2 ? descentFactor * +1 : valor1 < valor2 ? descentFactor * -1 : 0;
	}

	private int compareValues(long valor1, long valor2)
	{
		return valor1 > valor2 ? descentFactor * +1 : valor1 < valor2 ? descentFactor * -1 : 0;
	}

	private int compareValues(float valor1, float valor2)
	{
		// A NaN is neither greater nor less than anything, so it ties with every value; the same
		// holds for the double overload.
		return valor1 > valor2 ? descentFactor * +1 : valor1 < valor2 ? descentFactor * -1 : 0;
	}

	private int compareValues(double valor1, double valor2)
	{
		return valor1 > valor2 ? descentFactor * +1 : valor1 < valor2 ? descentFactor * -1 : 0;
	}

	private int compareValues(String valor1, String valor2)
	{
		return descentFactor * StringUtils.compare(valor1, valor2, false);
	}

	private Object getFieldObject(Object object, int index)
	{
		Object res = null;
		Class classe;
		Method method;

		// This call sits outside the try, so a null object throws a plain NullPointerException
		// instead of the wrapped exception.
		classe = object.getClass();
		try
		{
			// Any reflection failure, including a null method name, is thrown on to the caller.
			method = classe.getMethod(methods[index]);
			res = method.invoke(object);
		}
		catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException | NullPointerException | SecurityException exc)
		{
			// The exception message is the failing method name, and the reflection error is kept
			// as its cause.
			throw new IllegalArgumentException(methods[index], exc);
		}
		return res;
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		int res = 0;
		Class classeObject1;
		Class classeObject2;
		Object valueObject1;
		Object valueObject2;
		boolean complited;
		int cont2;

		classeObject1 = o1.getClass();
		classeObject2 = o2.getClass();
		complited = false;
		cont2 = 0;
		if (methods != null)
		{
			while (cont2 < methods.length && !complited)
			{
				// Objects of different runtime classes are ordered by class name.
				if (classeObject1 != classeObject2)
				{
					// Whenever the class names differ, this result is non-zero and ends the loop
					// on its first pass.
					res = descentFactor * classeObject1.getName().compareTo(classeObject2.getName());
				}
				else
				{
					valueObject1 = getFieldObject(o1, cont2);
					valueObject2 = getFieldObject(o2, cont2);
					// A null value comes before any other; two nulls tie.
					if (valueObject1 == null || valueObject2 == null)
					{
						// Example: null against 7 in ascending order gives -1, so the null sorts
						// first.
						res = valueObject1 == valueObject2 ? 0 : valueObject1 == null ? descentFactor * -1 : descentFactor * +1;
					}
					else
					{
						// The type is chosen from the first value only, and the second is cast to
						// that type, so mixed types throw ClassCastException.
						if (valueObject1 instanceof Byte)
						{
							res = compareValues(((Byte) valueObject1).byteValue(), ((Byte) valueObject2).byteValue());
						}
						else if (valueObject1 instanceof Short)
						{
							res = compareValues(((Short) valueObject1).shortValue(), ((Short) valueObject2).shortValue());
						}
						else if (valueObject1 instanceof Integer)
						{
							res = compareValues(((Integer) valueObject1).intValue(), ((Integer) valueObject2).intValue());
						}
						else if (valueObject1 instanceof Long)
						{
							res = compareValues(((Long) valueObject1).longValue(), ((Long) valueObject2).longValue());
						}
						else if (valueObject1 instanceof Float)
						{
							res = compareValues(((Float) valueObject1).floatValue(), ((Float) valueObject2).floatValue());
						}
						else if (valueObject1 instanceof Double)
						{
							res = compareValues(((Double) valueObject1).doubleValue(), ((Double) valueObject2).doubleValue());
						}
						else
						{
							// All other types fall through to a string comparison.
							res = compareValues(valueObject1.toString(), valueObject2.toString());
						}
					}
				}
				// The first non-zero result stops the loop; a zero moves on to the next method
				// name.
				if (res != 0)
				{
					complited = true;
				}
				else
				{
					complited = false;
				}
				cont2 = cont2 + 1;
			}
		}
		// Returns 0 when methods is null, empty, or every method ties.
		return res;
	}

	@Override
	public boolean equals(Object o)
	{
		// Equality is identity: two comparators built with the same names are still unequal.
		return (this == o);
	}
}
