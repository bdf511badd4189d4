/*
 * IDL-style enumeration with three shared instances, each registered by its int code so from_int
 * can map 0, 1 or 2 back to NONE, PERSON or INSITUTION.
 */
package inet.idl;

public class SearchSubset
    implements org.omg.CORBA.portable.IDLEntity
{
	private int __value;
	private static int __size = 3;
	/**
	 * Must be initialised before the constants below, since each constructor stores into it;
	 * declared after them, the array would still be null.
	 */
	private static SearchSubset __array[] = new SearchSubset[__size];

	public static final int _NONE = 0;
	public static final SearchSubset NONE = new SearchSubset(_NONE);
	public static final int _PERSON = 1;
	public static final SearchSubset PERSON = new SearchSubset(_PERSON);
	public static final int _INSITUTION = 2;
	public static final SearchSubset INSITUTION = new SearchSubset(_INSITUTION);

	public int value()
	{
		return __value;
	}

	public static SearchSubset from_int(int value)
	{
		// Codes outside 0..2, for example 3 or -1, raise BAD_PARAM.
		if (value >= 0 && value < __size)
			return __array[value];
		else throw new org.omg.CORBA.BAD_PARAM();
	}

	protected SearchSubset(int value)
	{
		__value = value;
		__array[__value] = this;
	}
}
