/*
 * Carries a NewKergData array through CORBA out or inout parameters; the sequence encoding and
 * TypeCode come entirely from NewKergDataSeqHelper.
 */
package inet.idl.ikerg;

final public class NewKergDataSeqHolder implements org.omg.CORBA.portable.Streamable{
	public NewKergData [] value = null;

	public NewKergDataSeqHolder ()
	{
	}
	public NewKergDataSeqHolder (NewKergData[] initialValue)
	{
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = NewKergDataSeqHelper.read (i);
	}
	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		NewKergDataSeqHelper.write (o,value);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return NewKergDataSeqHelper.type ();
	}
}
