/*
 * Marshals Constant object references and turns generic CORBA objects into Constant. Unlike a
 * struct helper, write sends a reference rather than field data, and read rebuilds that reference
 * as a _ConstantStub through narrow.
 */
package inet.idl;

abstract public class ConstantHelper
{
	private static String  _id = "IDL:inet/idl/Constant:1.0";

	public static void insert (org.omg.CORBA.Any a, inet.idl.Constant that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static inet.idl.Constant extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Builds the interface TypeCode on the first call and caches it; the method lock keeps two
	 * threads from building it at the same time.
	 */
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (inet.idl.ConstantHelper.id (), "Constant");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static Constant read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_ConstantStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, Constant value)
	{
		ostream.write_Object (value);
	}

	/**
	 * Returns null for null, and the object itself if it already implements Constant. Otherwise it
	 * asks the object through _is_a whether it supports this id, which may be a remote call, and a
	 * no raises BAD_PARAM. A yes wraps the object's delegate in a new stub that shares its
	 * connection.
	 */
	public static Constant narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof Constant)
			return (Constant)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_ConstantStub stub = new _ConstantStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Works like narrow but without the _is_a query, so an object of another interface is still
	 * wrapped in a stub without error.
	 */
	public static Constant unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof Constant)
			return (Constant)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_ConstantStub stub = new _ConstantStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
