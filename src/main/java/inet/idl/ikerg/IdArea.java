/*
 * Carries a g5 string and an area string as a CORBA IDL struct; both start null unless the
 * two-argument constructor sets them.
 */
package inet.idl.ikerg;

import org.omg.CORBA.portable.IDLEntity;

public final class IdArea implements IDLEntity
{
	public String g5 = null;
	public String area = null;

	public IdArea ()
	{
	} // ctor

	public IdArea (String _g5, String _area)
	{
		g5 = _g5;
		area = _area;
	} // ctor

} // class IdArea
