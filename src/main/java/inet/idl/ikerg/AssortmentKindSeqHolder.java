/*
 * Carries an AssortmentKind array as an out or inout parameter. _read replaces value with an array
 * decoded by AssortmentKindSeqHelper, _write encodes the current array, and _type reports that
 * helper's type code.
 */
package inet.idl.ikerg;

final public class AssortmentKindSeqHolder implements org.omg.CORBA.portable.Streamable {
	public AssortmentKind[] value = null;

	public AssortmentKindSeqHolder () {
	}

	public AssortmentKindSeqHolder (AssortmentKind[] initial) {
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i) {
		value = AssortmentKindSeqHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o) {
		AssortmentKindSeqHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type () {
		return AssortmentKindSeqHelper.type ();
	}

}
