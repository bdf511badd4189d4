/*
 * Carries a CollisionWork array as an out or inout parameter. _read and _write delegate decoding
 * and encoding of value to CollisionWorkSeqHelper, and _type returns that helper's type code.
 */
package inet.idl.ikerg;

final public class CollisionWorkSeqHolder implements org.omg.CORBA.portable.Streamable {
	public CollisionWork[] value = null;

	public CollisionWorkSeqHolder () {
	}

	public CollisionWorkSeqHolder (CollisionWork[] initial) {
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i) {
		value = CollisionWorkSeqHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o) {
		CollisionWorkSeqHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type () {
		return CollisionWorkSeqHelper.type ();
	}

}
