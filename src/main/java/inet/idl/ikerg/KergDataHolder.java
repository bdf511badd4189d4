/*
 * Wraps one KergData so CORBA out and inout parameters can pass it by reference; _read, _write and
 * _type delegate to KergDataHelper, and value stays null until set or read.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class KergDataHolder implements Streamable
{
	public KergData value = null;

	public KergDataHolder ()
	{
	}

	public KergDataHolder (KergData initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		value = KergDataHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		KergDataHelper.write (o, value);
	}

	public TypeCode _type ()
	{
		return KergDataHelper.type ();
	}

}
