/*
 * Boxes a RasterDef array as a CORBA Streamable; _read overwrites value with what
 * RasterDefSeqHelper decodes, and _write and _type delegate to that helper.
 */
package inet.idl;

public final class RasterDefSeqHolder
	implements org.omg.CORBA.portable.Streamable
{
	public RasterDef value[] = null;

	public RasterDefSeqHolder()
	{
	}

	public RasterDefSeqHolder(RasterDef[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = RasterDefSeqHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		RasterDefSeqHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return RasterDefSeqHelper.type();
	}
}
