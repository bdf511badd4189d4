/*
 * Holds an array of KergData for CORBA out and inout parameters: _read replaces value with
 * whatever KergDataSeqHelper.read returns, _write and _type delegate to that helper, and value
 * starts null unless given to the constructor.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class KergDataSeqHolder implements Streamable
{
	public KergData[] value = null;

	public KergDataSeqHolder ()
	{
	}

	public KergDataSeqHolder (KergData[] initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		value = KergDataSeqHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		KergDataSeqHelper.write (o, value);
	}

	public TypeCode _type ()
	{
		return KergDataSeqHelper.type ();
	}

}
