/*
 * Holds a TRegistrationUnit array as a CORBA Streamable; _read overwrites value with what
 * STRegistrationUnitHelper decodes, while _write and _type hand off to that same helper.
 */
package inet.idl;

public final class STRegistrationUnitHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TRegistrationUnit value[] = null;

	public STRegistrationUnitHolder()
	{
	}

	public STRegistrationUnitHolder(TRegistrationUnit[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STRegistrationUnitHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STRegistrationUnitHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STRegistrationUnitHelper.type();
	}
}
