/*
 * Carries a CollisionWork as an out or inout parameter. _read and _write delegate decoding and
 * encoding of value to CollisionWorkHelper, and _type returns that helper's type code.
 */
package inet.idl.ikerg;

public final class CollisionWorkHolder implements org.omg.CORBA.portable.Streamable
{
	public CollisionWork value = null;

	public CollisionWorkHolder () {
	}

	public CollisionWorkHolder (CollisionWork initial) {
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i) {
		value = CollisionWorkHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o) {
		CollisionWorkHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type () {
		return CollisionWorkHelper.type ();
	}

}
