/*
 * Carries a single NewKergData through CORBA out or inout parameters, and delegates stream
 * reading, writing and the type code to NewKergDataHelper.
 */
package inet.idl.ikerg;

final public class NewKergDataHolder implements org.omg.CORBA.portable.Streamable{
	public NewKergData value = null;

	public NewKergDataHolder ()
	{
	}
	public NewKergDataHolder (NewKergData initialValue)
	{
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = NewKergDataHelper.read (i);
	}
	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		NewKergDataHelper.write (o,value);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return NewKergDataHelper.type ();
	}
}
