/*
 * Carries an AssortmentKind as an out or inout parameter. _read replaces value with a struct
 * decoded by AssortmentKindHelper, _write encodes the current value, and _type reports the
 * helper's type code.
 */
package inet.idl.ikerg;

public final class AssortmentKindHolder implements org.omg.CORBA.portable.Streamable
{
	public AssortmentKind value = null;

	public AssortmentKindHolder () {
	}

	public AssortmentKindHolder (AssortmentKind initial) {
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i) {
		value = AssortmentKindHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o) {
		AssortmentKindHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type () {
		return AssortmentKindHelper.type ();
	}

}
